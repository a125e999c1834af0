/*
 * One named, timed node with flags for being current and for being passed through.
 */
package com.bradedex.community.bean;

import java.io.Serializable;

public class NodeLocationListBean implements Serializable {
    public String nodeTime;
    public String nodeName;
    public boolean current;
    public boolean through;
}

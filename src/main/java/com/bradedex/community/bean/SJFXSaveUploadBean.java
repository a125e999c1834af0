/*
 * Wraps a list of SJFXSave records in one object under list.
 */
package com.bradedex.community.bean;

import java.util.List;

public class SJFXSaveUploadBean {
    public List<SJFXSave> list;
}

/* Stand-in for the Tuya home SDK (not served). Scene beans and rules are built locally, as the SDK builds them. */
package com.tuya.smart.home.sdk.bean.scene.condition.rule;
import java.util.Arrays;
import java.util.List;
public class BoolRule extends Rule {
    private String type; private boolean value;
    public static BoolRule newInstance(String type, boolean value) { BoolRule r = new BoolRule(); r.type = type; r.value = value; return r; }
    public List<Object> toExpr() { return Arrays.<Object>asList("$" + type, "==", value); }
}

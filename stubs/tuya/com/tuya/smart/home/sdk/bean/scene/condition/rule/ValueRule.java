/* Stand-in for the Tuya home SDK (not served). Scene beans and rules are built locally, as the SDK builds them. */
package com.tuya.smart.home.sdk.bean.scene.condition.rule;
import java.util.Arrays;
import java.util.List;
public class ValueRule extends Rule {
    private String type; private String operator; private int value;
    public static ValueRule newInstance(String type, String operator, int value) { ValueRule r = new ValueRule(); r.type = type; r.operator = operator; r.value = value; return r; }
    public List<Object> toExpr() { return Arrays.<Object>asList("$" + type, operator, value); }
}

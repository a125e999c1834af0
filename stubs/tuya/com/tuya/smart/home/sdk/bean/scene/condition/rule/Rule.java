/* Stand-in for the Tuya home SDK (not served). Scene beans and rules are built locally, as the SDK builds them. */
package com.tuya.smart.home.sdk.bean.scene.condition.rule;
import java.util.List;
public abstract class Rule implements java.io.Serializable { public abstract List<Object> toExpr(); }

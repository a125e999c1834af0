/* Stand-in for the Tuya home SDK (not served). Scene beans and rules are built locally, as the SDK builds them. */
package com.tuya.smart.home.sdk.bean.scene.condition.rule;
import java.util.HashMap;
import java.util.Map;
import java.util.Collections;
import java.util.List;
public class TimerRule extends Rule {
    private String loops; private String time; private String date;
    public static TimerRule newInstance(String loops, String time, String date) { TimerRule r = new TimerRule(); r.loops = loops; r.time = time; r.date = date; return r; }
    public List<Object> toExpr() { Map<String, Object> m = new HashMap<>(); m.put("loops", loops); m.put("time", time); m.put("date", date); return Collections.<Object>singletonList(m); }
}

/*
 * Shared static settings: mutable account, house and nickname strings that start empty, plus fixed
 * integer codes and app identifiers, all read and written directly without creating instances.
 */
package www.bradedex.com.charmhome.application;

/** 乐米配置表 */
public class LuMiConfig {
	/**
	 * Static and non-final, so a write from anywhere is seen process-wide.
	 */
	public static String ACCOUNT = "";
	public static String PASSWORD = "";
	public static String HOURSEID = "";
    public static String NICKNAME = "";

	public static String HOURSENAME = "";

	/**
	 * All five codes differ, so comparisons can tell them apart.
	 */
	public static final int Home_resultCode = 0x123122;//返回主页面
	public static final int Scanner_resultCode = 111; // 扫描二维码
	public static final int input_pass_result_success = 0x121212;//回传结果成功
	public static final int input_pass_result_fail = 0x131313;//回传结果失败
	public static final int resultCode_Fail = 0x123654;


	public static final String appID = "YOUR_APP_ID";
	public static final String appKey = "YOUR_APP_KEY";

	public static final String openID = "YOUR_OPEN_ID";
}

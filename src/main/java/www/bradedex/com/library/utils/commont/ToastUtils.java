package www.bradedex.com.library.utils.commont;

/**
 * The same library under its other package name: see www.jinke.com.library.utils.commont.ToastUtils.
 */
public class ToastUtils extends www.jinke.com.library.utils.commont.ToastUtils {
}

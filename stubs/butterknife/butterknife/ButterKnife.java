/*
 * Stand-in for ButterKnife's entry class: it binds both kinds of generated binder that the app
 * holds, 7.x `X$$ViewBinder` (looked for first) and 8.x `X_ViewBinding`, and unbinds either.
 */
package butterknife;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import java.lang.reflect.Constructor;
import java.util.Map;
import java.util.WeakHashMap;

public final class ButterKnife {
  private ButterKnife() {
  }

  /** The 7.x binder that `X$$ViewBinder` implements. */
  public interface ViewBinder<T> {
    void bind(Finder finder, T target, Object source);

    void unbind(T target);
  }

  /** Finds views in the source that a 7.x binder is given. */
  public enum Finder {
    VIEW {
      @Override protected View findView(Object source, int id) {
        return ((View) source).findViewById(id);
      }
    },
    ACTIVITY {
      @Override protected View findView(Object source, int id) {
        return ((Activity) source).findViewById(id);
      }
    },
    DIALOG {
      @Override protected View findView(Object source, int id) {
        return ((Dialog) source).findViewById(id);
      }
    };

    protected abstract View findView(Object source, int id);

    @SuppressWarnings("unchecked")
    public <T> T findRequiredView(Object source, int id, String who) {
      View view = findView(source, id);
      if (view == null) {
        throw new IllegalStateException("Required view with id " + id + " for " + who + " was not found.");
      }
      return (T) view;
    }

    @SuppressWarnings("unchecked")
    public <T> T findOptionalView(Object source, int id, String who) {
      return (T) findView(source, id);
    }

    @SuppressWarnings("unchecked")
    public <T> T castView(View view, int id, String who) {
      try {
        return (T) view;
      } catch (ClassCastException e) {
        throw new IllegalStateException("View " + id + " for " + who + " has the wrong type.", e);
      }
    }
  }

  private static final Map<Object, Object> BOUND = new WeakHashMap<>();

  /**
   * Returns nothing, unlike ButterKnife 8.x, whose bind hands back an Unbinder. The binder is
   * instead kept in BOUND, weakly keyed by the target, until unbind(Object) takes it out.
   */
  public static void bind(Activity target) {
    bind(target, target, Finder.ACTIVITY, target.getWindow().getDecorView());
  }

  public static void bind(View target) {
    bind(target, target, Finder.VIEW, target);
  }

  public static void bind(Dialog target) {
    bind(target, target, Finder.DIALOG, target.getWindow().getDecorView());
  }

  public static void bind(Object target, Activity source) {
    bind(target, source, Finder.ACTIVITY, source.getWindow().getDecorView());
  }

  public static void bind(Object target, View source) {
    bind(target, source, Finder.VIEW, source);
  }

  public static void bind(Object target, Dialog source) {
    bind(target, source, Finder.DIALOG, source.getWindow().getDecorView());
  }

  @SuppressWarnings("unchecked")
  private static void bind(Object target, Object source, Finder finder, View root) {
    for (Class<?> c = target.getClass(); c != null && !c.getName().startsWith("android"); c = c.getSuperclass()) {
      ClassLoader loader = c.getClassLoader();
      try {
        ViewBinder<Object> binder = (ViewBinder<Object>) Class.forName(c.getName() + "$$ViewBinder", true, loader)
            .getDeclaredConstructor().newInstance();
        binder.bind(finder, target, source);
        BOUND.put(target, binder);
        return;
      } catch (ClassNotFoundException ignored) {
        // no 7.x binder: look for the 8.x one
      } catch (ReflectiveOperationException e) {
        throw new RuntimeException("Unable to bind " + target, e);
      }
      try {
        Constructor<?> constructor = Class.forName(c.getName() + "_ViewBinding", true, loader)
            .getConstructor(c, View.class);
        BOUND.put(target, constructor.newInstance(target, root));
        return;
      } catch (ClassNotFoundException | NoSuchMethodException ignored) {
        // try the superclass
      } catch (java.lang.reflect.InvocationTargetException e) {
        Throwable cause = e.getCause();
        if (cause instanceof RuntimeException) throw (RuntimeException) cause;
        throw new RuntimeException("Unable to bind " + target, cause);
      } catch (ReflectiveOperationException e) {
        throw new RuntimeException("Unable to bind " + target, e);
      }
    }
  }

  @SuppressWarnings("unchecked")
  public static void unbind(Object target) {
    Object binder = BOUND.remove(target);
    if (binder instanceof ViewBinder) {
      ((ViewBinder<Object>) binder).unbind(target);
    } else if (binder instanceof Unbinder) {
      ((Unbinder) binder).unbind();
    }
  }

  @SuppressWarnings("unchecked")
  public static <T extends View> T findById(View view, int id) {
    return (T) view.findViewById(id);
  }
}

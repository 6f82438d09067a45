package com.instacart.shopper.log.legacy;

import android.util.Log;

import com.instacart.shopper.log.LogAttribute;

import java.util.ArrayList;

/**
 * Static logging facade that dispatches every call to the planted trees.
 */
public final class Timber {

  public Timber() {
    throw new AssertionError("No instances.");
  }

  public static void d(String message, LogAttribute... attributes) {
    TREE_OF_SOULS.d(message, attributes);
  }

  public static void e(String message, LogAttribute... attributes) {
    TREE_OF_SOULS.e(message, attributes);
  }

  /** Set a one-time tag for use on the next logging call. */
  public static Tree tag(String tag) {
    for (Tree tree : forestAsArray) {
      tree.explicitTag.set(tag);
    }
    return TREE_OF_SOULS;
  }

  public static void w(String message, LogAttribute... attributes) {
    TREE_OF_SOULS.w(message, attributes);
  }

  public static void e(Throwable t) {
    TREE_OF_SOULS.e(t);
  }

  public static void e(Throwable t, String message, LogAttribute... attributes) {
    TREE_OF_SOULS.e(t, message, attributes);
  }

  public static void w(Throwable t, String message, LogAttribute... attributes) {
    TREE_OF_SOULS.w(t, message, attributes);
  }

  public static void i(String message, LogAttribute... attributes) {
    TREE_OF_SOULS.i(message, attributes);
  }

  public static void v(String message, LogAttribute... attributes) {
    TREE_OF_SOULS.log(Log.VERBOSE, null, message, attributes);
  }

  public static void v(Throwable t, String message, LogAttribute... attributes) {
    TREE_OF_SOULS.log(Log.VERBOSE, t, message, attributes);
  }

  public static void wtf(String message, LogAttribute... attributes) {
    TREE_OF_SOULS.wtf(message, attributes);
  }

  /** Log at the given Android priority, with an optional throwable. */
  public static void log(int priority, Throwable t, String message, LogAttribute... attributes) {
    TREE_OF_SOULS.log(priority, t, message, attributes);
  }

  public static void w(Throwable t) {
    TREE_OF_SOULS.w(t);
  }

  /** Base class for a logger that receives the dispatched log calls. */
  public abstract static class Tree {
    /**
     * Log a debug message.
     */

    public void d(String message, LogAttribute... attributes) {
      prepareLog(Log.DEBUG, null, message, attributes);
    }

    /**
     * Log an error message.
     */

    public void e(String message, LogAttribute... attributes) {
      prepareLog(Log.ERROR, null, message, attributes);
    }

    /**
     * Log an info message.
     */

    public void i(String message, LogAttribute... attributes) {
      prepareLog(Log.INFO, null, message, attributes);
    }

    /**
     * Log a message at the specified priority.
     *
     * @param priority Android log level.
     * @param t Throwable.
     */
    public void log(int priority, Throwable t, String message, LogAttribute... attributes) {
      prepareLog(priority, t, message, attributes);
    }

    /** Consume the one-time tag, drop blank messages and forward the rest to the abstract log. */
    public final void prepareLog(int priority, Throwable t, String message, LogAttribute[] attributes) {
      // Consume tag even when nothing is logged so that next message is correctly tagged.
      String tag = explicitTag.get();
      if (tag != null) {
        explicitTag.remove();
      }

      // A message made only of whitespace counts as absent.
      if (message != null) {
        int index = 0;
        while (true) {
          if (index >= message.length()) {
            message = null;
            break;
          }
          int codePoint = message.codePointAt(index);
          if (!Character.isWhitespace(codePoint)) {
            break;
          }
          index += Character.charCount(codePoint);
        }
      }
      if (message == null && t == null) return;
      log(priority, tag, message, t, attributes);
    }


    public abstract void log(int priority, String tag, String message, Throwable t, LogAttribute[] attributes);

    /**
     * Log a warning message.
     */

    public void w(String message, LogAttribute... attributes) {
      prepareLog(Log.WARN, null, message, attributes);
    }

    /**
     * Log a wtf message.
     */

    public void wtf(String message, LogAttribute... attributes) {
      prepareLog(Log.ASSERT, null, message, attributes);
    }

    /**
     * Log an error with exception and optional message.
     */

    public void e(Throwable throwable, String message, LogAttribute... attributes) {
      prepareLog(Log.ERROR, throwable, message, attributes);
    }

    /**
     * Log a warning with exception and optional message.
     */

    public void w(Throwable throwable, String message, LogAttribute... attributes) {
      prepareLog(Log.WARN, throwable, message, attributes);
    }

    public void e(Throwable throwable) {
      prepareLog(Log.ERROR, throwable, null, new LogAttribute[0]);
    }

    public void w(Throwable throwable) {
      prepareLog(Log.WARN, throwable, null, new LogAttribute[0]);
    }

    public final ThreadLocal<String> explicitTag = new ThreadLocal<>();
  }

  /** A {@link Tree Tree} that delegates to all planted trees in the {@linkplain #FOREST forest}. */
  public static final Tree TREE_OF_SOULS = new Tree() {
    @Override public void d(String message, LogAttribute... attributes) {
      for (Tree tree : forestAsArray) {
        tree.d(message, attributes);
      }
    }

    @Override public void e(String message, LogAttribute... attributes) {
      for (Tree tree : forestAsArray) {
        tree.e(message, attributes);
      }
    }

    @Override public void i(String message, LogAttribute... attributes) {
      for (Tree tree : forestAsArray) {
        tree.i(message, attributes);
      }
    }

    @Override
    public void log(int priority, String tag, String message, Throwable t, LogAttribute[] attributes) {
      throw new AssertionError("Missing override for log method.");
    }

    @Override public void log(int priority, Throwable throwable, String message, LogAttribute... attributes) {
      for (Tree tree : forestAsArray) {
        tree.log(priority, throwable, message, attributes);
      }
    }

    @Override public void w(String message, LogAttribute... attributes) {
      for (Tree tree : forestAsArray) {
        tree.w(message, attributes);
      }
    }

    @Override public void wtf(String message, LogAttribute... attributes) {
      for (Tree tree : forestAsArray) {
        tree.wtf(message, attributes);
      }
    }

    @Override public void e(Throwable throwable, String message, LogAttribute... attributes) {
      for (Tree tree : forestAsArray) {
        tree.e(throwable, message, attributes);
      }
    }

    @Override public void w(Throwable throwable, String message, LogAttribute... attributes) {
      for (Tree tree : forestAsArray) {
        tree.w(throwable, message, attributes);
      }
    }

    @Override public void e(Throwable throwable) {
      for (Tree tree : forestAsArray) {
        tree.e(throwable);
      }
    }

    @Override public void w(Throwable throwable) {
      for (Tree tree : forestAsArray) {
        tree.w(throwable);
      }
    }
  };

  /** List of all planted trees.*/
  public static final ArrayList<Tree> FOREST = new ArrayList<>();

  public static final Tree[] TREE_ARRAY_EMPTY = new Tree[0];
  /** Array containing all planted trees in {@link #FOREST}. */
  public static volatile Tree[] forestAsArray = TREE_ARRAY_EMPTY;
}

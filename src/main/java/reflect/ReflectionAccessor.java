package reflect;

import com.google.gson.internal.l_2;

import java.lang.reflect.AccessibleObject;

public abstract class ReflectionAccessor {
  /**
   * Chosen once when the class loads, from whether l_2.a is below 9.
   */
  public static final ReflectionAccessor accessor =
      l_2.a < 9
          ? new ReflectionAccessorApi()
          : new ReflectionAccessorBackport();

  public abstract void makeAccessible(AccessibleObject accessibleObject);
}

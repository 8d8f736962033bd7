package reflect;

import com.google.gson.internal.JavaVersion;

import java.lang.reflect.AccessibleObject;

public abstract class ReflectionAccessor {
  /**
   * Chosen once when the class loads, from whether the Java major version is below 9.
   */
  public static final ReflectionAccessor accessor =
      JavaVersion.getMajorJavaVersion() < 9
          ? new ReflectionAccessorApi()
          : new ReflectionAccessorBackport();

  public abstract void makeAccessible(AccessibleObject accessibleObject);
}

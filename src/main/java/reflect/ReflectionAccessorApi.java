/*
 * Makes a field, method or constructor accessible by calling setAccessible(true).
 */
package reflect;

import java.lang.reflect.AccessibleObject;

final class ReflectionAccessorApi extends ReflectionAccessor {
  @Override public void makeAccessible(AccessibleObject accessibleObject) {
    accessibleObject.setAccessible(true);
  }
}

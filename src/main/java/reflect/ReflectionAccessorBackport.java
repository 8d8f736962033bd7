/*
 * Makes a member accessible, and rethrows any runtime failure of setAccessible as Gson's
 * JsonIOException naming that member.
 */
package reflect;

import com.google.gson.JsonIOException;

import java.lang.reflect.AccessibleObject;

final class ReflectionAccessorBackport extends ReflectionAccessor {
  @Override public void makeAccessible(AccessibleObject accessibleObject) {
    try {
      accessibleObject.setAccessible(true);
    } catch (RuntimeException e) {
      throw new JsonIOException("Gson couldn't modify fields for " + accessibleObject, e);
    }
  }
}

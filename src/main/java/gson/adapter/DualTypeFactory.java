/*
 * Gson factory that gives one shared TypeAdapter to two exact raw classes and declines every other
 * type by returning null, so that Gson moves on to its next registered factory.
 */
package gson.adapter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

import com.google.gson.reflect.TypeToken;

public final class DualTypeFactory implements TypeAdapterFactory {
  public final Class type;
  public final Class alternateType;
  public final TypeAdapter adapter;

  public DualTypeFactory(Class baseType, Class alteredType, TypeAdapter adapter) {
    this.type = baseType;
    this.alternateType = alteredType;
    this.adapter = adapter;
  }

  @Override public <T> TypeAdapter<T> create(Gson context, TypeToken<T> type) {
    Class<? super T> rawType = type.getRawType();
    // The match is by identity of the raw class, so subclasses of either class are not served. The
    // unchecked cast assumes the adapter can handle both classes.
    return (rawType == this.type || rawType == alternateType) ? (TypeAdapter<T>) adapter : null;
  }

  @Override public String toString() {
    return "Factory[type=" + alternateType.getName() + "+" + type.getName() + ",adapter=" + adapter + "]";
  }
}

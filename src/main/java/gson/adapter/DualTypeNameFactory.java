/*
 * Gson factory that serves one TypeAdapter for exactly two raw classes and returns null for all
 * others; toString lists type before alternateType.
 */
package gson.adapter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

import com.google.gson.reflect.TypeToken;

public final class DualTypeNameFactory implements TypeAdapterFactory {
  public final Class type;
  public final Class alternateType;
  public final TypeAdapter adapter;

  public DualTypeNameFactory(Class type, Class alternateType, TypeAdapter adapter) {
    this.type = type;
    this.alternateType = alternateType;
    this.adapter = adapter;
  }

  @Override public <T> TypeAdapter<T> create(Gson context, TypeToken<T> type) {
    Class<? super T> rawType = type.getRawType();
    // Identity comparison on the raw class means generic forms such as List<String> match
    // List.class, while subclasses never match.
    return (rawType == this.type || rawType == alternateType) ? (TypeAdapter<T>) adapter : null;
  }

  @Override public String toString() {
    return "Factory[type=" + type.getName() + "+" + alternateType.getName() + ",adapter=" + adapter + "]";
  }
}

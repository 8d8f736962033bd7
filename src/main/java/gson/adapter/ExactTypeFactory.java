/*
 * Gson factory that returns its adapter only when the requested raw class is exactly exactType;
 * every other request gets null.
 */
package gson.adapter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

import com.google.gson.reflect.TypeToken;

public final class ExactTypeFactory implements TypeAdapterFactory {
  public final Class exactType;
  public final TypeAdapter adapter;

  public ExactTypeFactory(Class exactType, TypeAdapter adapter) {
    this.exactType = exactType;
    this.adapter = adapter;
  }

  @Override public <T> TypeAdapter<T> create(Gson context, TypeToken<T> type) {
    // Subclasses and interfaces that exactType implements do not match, because the comparison is
    // ==.
    return (type.getRawType() == exactType) ? (TypeAdapter<T>) adapter : null;
  }

  @Override public String toString() {
    return "Factory[type=" + exactType.getName() + ",adapter=" + adapter + "]";
  }
}

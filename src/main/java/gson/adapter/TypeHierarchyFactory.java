/*
 * Gson factory that serves one adapter for a base class and every subtype of it. For each
 * requested type it wraps the adapter, so that reads are checked against that exact type. Writes
 * pass straight through, and reads fail with JsonSyntaxException when the adapter returns an
 * object of the wrong class.
 */
package gson.adapter;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class TypeHierarchyFactory implements TypeAdapterFactory {
  public final Class baseType;
  public final TypeAdapter adapter;

  public TypeHierarchyFactory(Class baseType, TypeAdapter adapter) {
    this.baseType = baseType;
    this.adapter = adapter;
  }

  @SuppressWarnings("unchecked")
  @Override public <T2> TypeAdapter<T2> create(Gson context, final TypeToken<T2> type) {
    final Class<? super T2> rawType = type.getRawType();
    // isAssignableFrom accepts the base class itself, its subclasses and, for an interface, its
    // implementors. Anything else returns null so that Gson tries the next factory.
    if (!baseType.isAssignableFrom(rawType)) {
      return null;
    }

    return (TypeAdapter<T2>) new TypeAdapter<Object>() {
      @Override public Object read(JsonReader in) throws IOException {
        Object result = adapter.read(in);
        // Example: base Number, requested Integer, and the adapter returns a Long. Since Long is
        // not an Integer, reading throws "Expected a java.lang.Integer but was java.lang.Long". A
        // null result is returned as is.
        if (result != null && !rawType.isInstance(result)) {
          throw new JsonSyntaxException("Expected a " + rawType.getName()
              + " but was " + result.getClass().getName());
        }
        return result;
      }
      @Override public void write(JsonWriter out, Object value)
          throws IOException {
        adapter.write(out, value);
      }
    };
  }

  @Override public String toString() {
    return "Factory[typeHierarchy=" + baseType.getName() + ",adapter=" + adapter + "]";
  }
}

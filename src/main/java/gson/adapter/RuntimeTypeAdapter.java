/*
 * Wraps the adapter for a declared type and, on write only, may swap in the adapter for the
 * value's actual class; read always uses the declared delegate. write asks runtimeType which type
 * to use and fetches that type's adapter from gson when it differs from the declared one. It then
 * prefers a non-reflective adapter over a reflective one.
 */
package gson.adapter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.ReflectiveTypeAdapterFactory;

import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

public final class RuntimeTypeAdapter<T> extends TypeAdapter<T> {
  public final Gson gson;
  public final TypeAdapter<T> delegate;
  public final Type declaredType;

  public RuntimeTypeAdapter(Gson context, TypeAdapter<T> delegate, Type declaredType) {
    this.gson = context;
    this.delegate = delegate;
    this.declaredType = declaredType;
  }

  @Override public T read(JsonReader in) throws IOException {
    return delegate.read(in);
  }

  @Override public void write(JsonWriter out, T value)
      throws IOException {
    TypeAdapter<T> chosen = delegate;

    Type runtimeType = runtimeType(value, declaredType);
    if (runtimeType != declaredType) {
      TypeAdapter<?> runtimeTypeAdapter = gson.getAdapter(TypeToken.get(runtimeType));
      // Example: declared Animal with a custom delegate, and the value is a Dog with only
      // reflective handling, so the custom delegate is kept. If the delegate is reflective too,
      // Dog's reflective adapter writes Dog's own fields. A non-reflective Dog adapter is always
      // chosen.
      if (runtimeTypeAdapter instanceof ReflectiveTypeAdapterFactory.Adapter) {
        TypeAdapter<T> delegate
    =((TypeAdapter<T>)(TypeAdapter<?>) this.delegate);
        if (!(delegate instanceof ReflectiveTypeAdapterFactory.Adapter)) {
          chosen = delegate;
        } else {
          chosen = (TypeAdapter<T>) runtimeTypeAdapter;
        }
      } else {
        chosen = (TypeAdapter<T>) runtimeTypeAdapter;
      }
    }

    chosen.write(out, value);
  }

  private Type runtimeType(T value, Type declaredType) {
    boolean dynamicType
        = value != null && (declaredType == Object.class || declaredType instanceof TypeVariable<?> || declaredType instanceof Class<?>);

    return dynamicType ? value.getClass() : declaredType;
  }
}

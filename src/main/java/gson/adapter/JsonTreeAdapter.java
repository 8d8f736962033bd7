/*
 * Bridges Gson's tree-based JsonSerializer and JsonDeserializer to the streaming TypeAdapter API.
 * read parses the whole next value into a JsonElement and passes it to the deserializer; write
 * gets a JsonElement from the serializer and streams it out. When either callback is null, that
 * direction goes to the adapter Gson would pick after skipPast, which is looked up lazily and
 * cached in delegate. A ContextBinding is handed to both callbacks, and it routes nested calls
 * back into the same Gson instance.
 */
package gson.adapter;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.stream.MalformedJsonException;

import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.EOFException;
import java.io.IOException;

public final class JsonTreeAdapter<T> extends TypeAdapter<T> {
  public final Gson gson;
  public final JsonSerializer<T> serializer;
  public final JsonDeserializer<T> deserializer;
  public final TypeToken<T> typeToken;
  /**
   * Passed to getDelegateAdapter so that the lookup starts after this factory. Without it, Gson
   * could return this same adapter and recurse.
   */
  public final TypeAdapterFactory skipPast;

  /** Used when no serializer or deserializer is set; created on first use. */
  public TypeAdapter<T> delegate;

  /**
   * One binding per adapter. It keeps no state of its own, so the serializer and the deserializer
   * share it.
   */
  public final ContextBinding context = new ContextBinding();

  public JsonTreeAdapter(JsonSerializer<T> serializer, JsonDeserializer<T> deserializer,
      Gson gson, TypeToken<T> typeToken, TypeAdapterFactory skipPast) {
    this.serializer = serializer;
    this.deserializer = deserializer;
    this.gson = gson;
    this.typeToken = typeToken;
    this.skipPast = skipPast;
  }

  @Override public T read(JsonReader in) throws IOException {
    // With no deserializer, reading goes entirely to the delegate, including how it handles null
    // and empty input.
    if (deserializer == null) {
      return delegate().read(in);
    }

    JsonElement value;
    // isEmpty is cleared only after in.peek() returns. An EOFException thrown by that call alone
    // yields JsonNull, and so null. One thrown later becomes a JsonSyntaxException.
    boolean isEmpty = true;
    try {
      in.peek();
      isEmpty = false;
      // JSON_ELEMENT reads one complete value, nested arrays and objects included, so the reader
      // ends positioned just after it.
      value = TypeAdapters.JSON_ELEMENT.read(in);
    } catch (EOFException e) {
      if (isEmpty) {
        value = JsonNull.INSTANCE;
      } else {
        throw new JsonSyntaxException(e);
      }
    } catch (MalformedJsonException e) {
      throw new JsonSyntaxException(e);
    } catch (IOException e) {
      throw new JsonIOException(e);
    } catch (NumberFormatException e) {
      throw new JsonSyntaxException(e);
    }
    // A literal JSON null also arrives here as JsonNull, so the deserializer is never called for
    // null input.
    if (value instanceof JsonNull) {
      return null;
    }
    // typeToken.getType() keeps generic arguments, for example List<String> rather than List, for
    // the deserializer.
    return deserializer.deserialize(value, typeToken.getType(), context);
  }

  @Override public void write(JsonWriter out, T value) throws IOException {
    if (serializer == null) {
      delegate().write(out, value);
      return;
    }

    // A null value is written through out.nullValue() without calling the serializer.
    if (value == null) {
      out.nullValue();
      return;
    }

    // The whole tree is built before anything is written, so an exception from the serializer
    // leaves out untouched by this method.
    JsonElement tree = serializer.serialize(value, typeToken.getType(), context);
    TypeAdapters.JSON_ELEMENT.write(out, tree);
  }

  /**
   * The looked-up delegate is cached, so gson.getDelegateAdapter runs once per adapter unless two threads race on
   * the first call.
   */
  private TypeAdapter<T> delegate() {
    TypeAdapter<T> d = delegate;
    return d != null ? d
        : (delegate = gson.getDelegateAdapter(skipPast, typeToken));
  }

  /**
   * serialize(src) without a type uses the runtime class of src, while the two-argument form uses
   * typeOfSrc. deserialize casts whatever gson returns to R without a check.
   */
  public final class ContextBinding
      implements JsonSerializationContext, JsonDeserializationContext {
    public ContextBinding() {
    }

    @Override public JsonElement serialize(Object src) {
      return gson.toJsonTree(src);
    }

    @Override public JsonElement serialize(Object src, java.lang.reflect.Type typeOfSrc) {
      return gson.toJsonTree(src, typeOfSrc);
    }

    @SuppressWarnings("unchecked")
    @Override public <R> R deserialize(JsonElement json, java.lang.reflect.Type typeOfT) {
      return (R) gson.fromJson(json, typeOfT);
    }
  }
}

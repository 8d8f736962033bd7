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
import com.google.gson.stream.MalformedJsonException;

import reflect.TypeToken;
import stream.JsonReader;
import stream.JsonWriter;

import java.io.EOFException;
import java.io.IOException;

/**
 * Adapts values through a JsonSerializer/JsonDeserializer pair. Either one may be null, and then
 * that direction goes to a delegate adapter that is looked up lazily.
 */
public final class JsonTreeAdapter<T> extends TypeAdapter<T> {
  public final Gson gson;
  public final JsonSerializer<T> serializer;
  public final JsonDeserializer<T> deserializer;
  public final TypeToken<T> typeToken;

  /** Used when no serializer or deserializer is set; created on first use. */
  public TypeAdapter<T> delegate;

  public final ContextBinding context = new ContextBinding();

  public JsonTreeAdapter(JsonSerializer<T> serializer, JsonDeserializer<T> deserializer,
      Gson gson, TypeToken<T> typeToken, TypeAdapterFactory skipPast) {
    this.serializer = serializer;
    this.deserializer = deserializer;
    this.gson = gson;
    this.typeToken = typeToken;
  }

  @Override public T a(JsonReader in) throws IOException {
    if (deserializer == null) {
      return delegate().a(in);
    }

    JsonElement value;
    // isEmpty is cleared only after in.Q() returns. An EOFException thrown by that call alone
    // yields JsonNull, and so null. One thrown later becomes a JsonSyntaxException.
    boolean isEmpty = true;
    try {
      in.Q();
      isEmpty = false;
      value = TypeAdapters.C.a(in);
    } catch (EOFException e) {
      if (isEmpty) {
        value = JsonNull.a;
      } else {
        throw new JsonSyntaxException(e);
      }
    } catch (MalformedJsonException e) {
      // MalformedJsonException is an IOException, so this catch has to stay ahead of the general
      // IOException catch.
      throw new JsonSyntaxException(e);
    } catch (IOException e) {
      throw new JsonIOException(e);
    } catch (NumberFormatException e) {
      throw new JsonSyntaxException(e);
    }
    // JSON null never reaches the deserializer; the result is simply null.
    if (value instanceof JsonNull) {
      return null;
    }
    return deserializer.a(value, typeToken.b, context);
  }

  @Override public void b(JsonWriter out, T value) throws IOException {
    if (serializer == null) {
      delegate().b(out, value);
      return;
    }

    // A null value is written through out.u() without calling the serializer.
    if (value == null) {
      out.u();
      return;
    }

    JsonElement tree = serializer.a(value, typeToken.b, context);
    TypeAdapters.C.b(out, tree);
  }

  /**
   * The looked-up delegate is cached, so gson.c runs once per adapter unless two threads race on
   * the first call.
   */
  private TypeAdapter<T> delegate() {
    TypeAdapter<T> d = delegate;
    return d != null ? d
        : (delegate = gson.c(null, typeToken));
  }

  public final class ContextBinding
      implements JsonSerializationContext, JsonDeserializationContext {
    public ContextBinding() {
    }
  }
}

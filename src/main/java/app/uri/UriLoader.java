package app.uri;

import android.net.Uri;

import androidx.annotation.NonNull;

import app.option.Options;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Adapts http and https Uris to the loader registered for UrlModel, so web Uris share the URL
 * loading path. Only these two lower-case schemes are accepted.
 */
public class UriLoader<Data> implements ModelLoader {

  public static final Set<String> SCHEMES =
      Collections.unmodifiableSet(
          new HashSet<>(Arrays.asList("http", "https")));
  public final ModelLoader<UrlModel, Data> delegate;

  public UriLoader(ModelLoader<UrlModel, Data> concreteLoader) {
    this.delegate = concreteLoader;
  }

  @Override
  public boolean handles(@NonNull Object model) {
    // A model that is not a Uri throws ClassCastException. A Uri without a scheme gives null,
    // which the set never contains, so it is not handled.
    Uri uri = (Uri) model;
    return SCHEMES.contains(uri.getScheme());
  }

  @Override
  public ModelLoader.LoadData buildLoadData(@NonNull Object model, int width, int height, @NonNull Options options) {
    Uri uri = (Uri) model;

    // Passes the full Uri text, query included, as the URL.
    UrlModel proxy = new UrlModel(uri.toString());
    return delegate.buildLoadData(proxy, width, height, options);
  }

  public static class Factory implements ModelLoaderFactory<Uri, InputStream> {

    @NonNull
    @Override
    public ModelLoader<Uri, InputStream> build(ModelLoaderRegistry registry) {
      // Whatever the registry builds for UrlModel to InputStream does the actual fetching.
      return new UriLoader<InputStream>(registry.build(UrlModel.class, InputStream.class));
    }
  }
}

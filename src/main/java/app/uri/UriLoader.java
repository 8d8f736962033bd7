package app.uri;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Adapts http and https Uris to the loader registered for GlideUrl, so web Uris share the URL
 * loading path. Only these two lower-case schemes are accepted.
 */
public class UriLoader<Data> implements ModelLoader {

  public static final Set<String> SCHEMES =
      Collections.unmodifiableSet(
          new HashSet<>(Arrays.asList("http", "https")));
  public final ModelLoader<GlideUrl, Data> delegate;

  public UriLoader(ModelLoader<GlideUrl, Data> concreteLoader) {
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
    GlideUrl proxy = new GlideUrl(uri.toString());
    return delegate.buildLoadData(proxy, width, height, options);
  }

  public static class Factory implements ModelLoaderFactory<Uri, InputStream> {

    @NonNull
    @Override
    public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory registry) {
      // Whatever the registry builds for GlideUrl to InputStream does the actual fetching.
      return new UriLoader<InputStream>(registry.build(GlideUrl.class, InputStream.class));
    }

    @Override
    public void teardown() {
    }
  }
}

/*
 * Binds local file paths to rounded thumbnails. Each row is inflated from photo_item, and Glide
 * loads its image as a drawable straight from the File, with no size override. The context comes
 * from the parent in onCreateViewHolder, and onBindViewHolder does nothing until it is set. Clicks
 * on a photo go to a b_2 built from the holder.
 */
package photo.ui2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.collage.AlbumGroupAdapter;

import com.applovin.impl.a.a.b_2;

import com.makeramen.roundedimageview.RoundedImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.io.File;
import java.util.List;
import java.util.Objects;

import photoBeautyPlus.makeup.camera.R;

public class PhotoAdapter extends RecyclerView.Adapter {
    public Context context;
    public AlbumGroupAdapter.GroupSelectListener listener;
    public List<String> paths;

    public class PhotoViewHolder extends RecyclerView.ViewHolder {
        public RoundedImageView photo;
        public PhotoAdapter adapter = PhotoAdapter.this;

        public PhotoViewHolder(@NonNull View view) {
            super(view);
            RoundedImageView roundedImageView = (RoundedImageView) view.findViewById(R.id.imvPhoto);
            this.photo = roundedImageView;
            roundedImageView.setOnClickListener(new b_2(this, 17));
        }
    }

    public PhotoAdapter(List<String> list) {
        this.paths = list;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.paths.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        PhotoViewHolder photoViewHolder = (PhotoViewHolder) viewHolder;
        Context context = this.context;
        // A null context means no holder has been created yet, so the bind skips loading and
        // leaves the image as it is.
        if (context != null) {
            RequestManager requestFactory = Glide.with(context);
            // Each entry is used as a filesystem path; for example, "/sdcard/DCIM/a.jpg" becomes a
            // File for that path.
            File file = new File(this.paths.get(position));
            // Throws NullPointerException if Glide.with returned null.
            Objects.requireNonNull(requestFactory);
            // Builds a drawable request for the local file
            RequestBuilder<Drawable> request = requestFactory.asDrawable();
            // request is reassigned to the builder that load returns, so into runs on the request
            // configured with the file.
            request = request.load(file);
            request.into(photoViewHolder.photo);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        this.context = viewGroup.getContext();
        return new PhotoViewHolder(LayoutInflater.from(this.context).inflate(R.layout.photo_item, viewGroup, false));
    }
}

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

import imaging.ImageLoader;
import imaging.ImageRequest;
import imaging.ImageRequestFactory;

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
        // context stays null until onCreateViewHolder runs, and binding before that leaves the
        // photo unloaded instead of throwing.
        if (context != null) {
            ImageRequestFactory requestFactory = ImageLoader.with(context);
            // Each entry is treated as a file system path, not an asset path or URI.
            File file = new File(this.paths.get(position));
            // Throws NullPointerException if ImageLoader.with returned null, before its fields are
            // read.
            Objects.requireNonNull(requestFactory);
            // Builds a drawable request for the local file
            ImageRequest request = new ImageRequest<>(requestFactory.loader, requestFactory, Drawable.class, requestFactory.context);
            request.model = file;
            request.modelSet = true;
            request.into(photoViewHolder.photo);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // The parent's context is kept for later binds and for the null check in onBindViewHolder.
        this.context = viewGroup.getContext();
        return new PhotoViewHolder(LayoutInflater.from(this.context).inflate(R.layout.photo_item, viewGroup, false));
    }
}

/*
 * Shows one row per date group, each with a date title and a horizontal nested list of that
 * group's photos. Every bind gives the row's nested list a new PhotoAdapter whose listener is an
 * AlbumGroupSelectListener, which passes a selected photo's string on to this adapter's own
 * listener. All nested lists share one RecycledViewPool.
 */
package app.collage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.beauty.plus.makeup.cam.build.inter.model.properties.AlbumActivity;

import java.util.List;

import photo.ui2.PhotoAdapter;
import photoBeautyPlus.makeup.camera.R;

public class AlbumGroupAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Read only when a photo is selected, through AlbumGroupSelectListener, so it must be set
     * before the user can pick a photo.
     */
    public GroupSelectListener listener;
    public List<AlbumActivity.DateGroup> groups;
    /**
     * One pool for every row, so photo item views can move between the horizontal lists of
     * different groups.
     */
    public RecyclerView.RecycledViewPool viewPool;

    public AlbumGroupAdapter(List<AlbumActivity.DateGroup> list) {
        this.groups = list;
        this.viewPool = new RecyclerView.RecycledViewPool();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.groups.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        GroupViewHolder groupViewHolder = (GroupViewHolder) viewHolder;
        AlbumActivity.DateGroup dateGroup = this.groups.get(i);
        groupViewHolder.title.setText(dateGroup.label);
        // A new adapter on each bind means a recycled row drops the photos of the group it showed
        // before.
        PhotoAdapter photoAdapter = new PhotoAdapter(dateGroup.photos);
        photoAdapter.listener = new AlbumGroupSelectListener(this);
        groupViewHolder.detailList.setRecycledViewPool(this.viewPool);
        groupViewHolder.detailList.setAdapter(photoAdapter);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        this.context = viewGroup.getContext();
        return new GroupViewHolder(LayoutInflater.from(this.context).inflate(R.layout.group_photo_item, viewGroup, false));
    }

    public interface GroupSelectListener {
        void onItemSelected(String str);
    }

    public class GroupViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public RecyclerView detailList;

        public GroupViewHolder(View view) {
            super(view);
            this.title = (TextView) view.findViewById(R.id.tvDate);
            this.detailList = (RecyclerView) view.findViewById(R.id.reDetails);
            // Orientation 0 is LinearLayoutManager's horizontal layout, with no reversed order.
            this.detailList.setLayoutManager(new LinearLayoutManager(view.getContext(), 0, false));
        }
    }
}

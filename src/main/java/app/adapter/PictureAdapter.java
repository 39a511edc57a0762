/*
 * A grid adapter for picked media with an extra add tile at the end: while fewer than maxCount
 * items are held, one position past the last item shows an add icon that calls the OnAddListener.
 * Each media row shows a thumbnail loaded with Glide from the cropped, compressed or original
 * path, a delete button that removes the item in place, and a duration label with a video or audio
 * icon. setMedia and getData share the media list with the caller, so deletions here also change
 * the caller's list. Click handlers are attached only when their listeners exist at bind time.
 */
package app.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.melsafen.yl.R;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnItemClickListener;
import com.luck.picture.lib.tools.DateUtils;

import app.ui.listener.OnItemChildClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PictureAdapter extends RecyclerView.Adapter<PictureAdapter.MediaViewHolder> {

    public final LayoutInflater inflater;
    public final OnAddListener addListener;

    public List<LocalMedia> media = new ArrayList<>();
    /**
     * Nine by default. Once media reaches this size the add tile is no longer shown.
     */
    public int maxCount = 9;

    public OnItemClickListener itemClickListener;
    public OnItemChildClickListener longClickListener;

    public PictureAdapter(Context context, OnAddListener listener) {
        inflater = LayoutInflater.from(context);
        addListener = listener;
    }

    /**
     * Hands the add action to the listener given to the constructor. Choosing new media is left to
     * the caller.
     */
    private void onAddClick(View v) {
        addListener.onAdd();
    }

    private void onDeleteClick(MediaViewHolder viewHolder, View v) {
        // The position is read when delete is pressed and is checked against NO_POSITION and the
        // list size, so a holder without a valid position removes nothing.
        int position = viewHolder.getAbsoluteAdapterPosition();
        if (position != RecyclerView.NO_POSITION && media.size() > position) {
            media.remove(position);
            // notifyItemRemoved animates the removal, and notifyItemRangeChanged rebinds the rows
            // after it so their handlers and the add tile follow the shifted indices. Example:
            // removing index 1 of 3 items leaves 2 items and rebinds 2 rows starting at index 1,
            // which are the moved item and the add tile.
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, media.size());
        }
    }

    public List<LocalMedia> getData() {
        // Returns a new empty list instead of null when media is null.
        return media == null ? new ArrayList<>() : media;
    }

    public final boolean isAddPosition(int position) {
        // The add tile sits at index media.size(). When the row count is capped at maxCount, that
        // index is past the last row, so no row is the add tile.
        return position == media.size();
    }

    @Override
    public int getItemCount() {
        // Example: 3 items with maxCount 9 give 4 rows, the last being the add tile. 9 items give
        // 9 rows.
        if (media.size() < maxCount) {
            return media.size() + 1;
        } else {
            return media.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is the add tile and type 2 a media item. Both types use the same inflated layout.
        return isAddPosition(position) ? 1 : 2;
    }

    @Override
    public void onBindViewHolder(MediaViewHolder holder, int position) {

        if (getItemViewType(position) == 1) {

            // The add tile uses the thumbnail view to show the add icon, and INVISIBLE hides the
            // delete button while keeping its space.
            holder.thumbnail.setImageResource(R.drawable.icon_add);

            holder.thumbnail.setOnClickListener(this::onAddClick);

            holder.deleteButton.setVisibility(View.INVISIBLE);

        } else {

            // A recycled holder may have been an add tile, so the delete button is made visible
            // again for media rows.
            holder.deleteButton.setVisibility(View.VISIBLE);

            holder.deleteButton.setOnClickListener(v -> onDeleteClick(holder, v));

            LocalMedia mediaItem = media.get(position);
            int mediaType = mediaItem.getChooseModel();
            String path;

            // Picks the path to display: cropped but not compressed uses the crop path, neither
            // cropped nor compressed uses the original path, and anything compressed uses the
            // compressed path. Example: cropped and compressed gives the compressed path.
            if (mediaItem.isCut() && !mediaItem.isCompressed()) {
                path = mediaItem.getCutPath();
            } else {
                if (!mediaItem.isCut() && !mediaItem.isCompressed()) {
                    path = mediaItem.getPath();
                } else {
                    path = mediaItem.getCompressPath();
                }
            }

            // These log calls only read the paths and do not change what is shown.
            Log.i("PictureSelector", "原图地址::" + mediaItem.getPath());

            if (mediaItem.isCut()) {
                Log.i("PictureSelector", "裁剪地址::" + mediaItem.getCutPath());
            }

            if (mediaItem.isCompressed()) {
                Log.i("PictureSelector", "压缩地址::" + mediaItem.getCompressPath());
                // The size is the file length divided by 1024 with integer division, so a
                // 1500-byte file is logged as 1k.
                Log.i("PictureSelector", "压缩后文件大小::" + new File(mediaItem.getCompressPath()).length() / 1024 + "k");
            }

            if (!TextUtils.isEmpty(mediaItem.getAndroidQToPath())) {
                Log.i("PictureSelector", "Android Q特有地址::" + mediaItem.getAndroidQToPath());
            }

            if (mediaItem.isOriginal()) {
                Log.i("PictureSelector", "是否开启原图功能::" + true);
                Log.i("PictureSelector", "开启原图功能后地址::" + mediaItem.getOriginalPath());
            }

            long duration = mediaItem.getDuration();
            // The label is shown for video MIME types and hidden otherwise. The audio check below
            // then makes it visible again with the audio icon.
            holder.durationView.setVisibility(PictureMimeType.isHasVideo(mediaItem.getMimeType()) ?
                    View.VISIBLE : View.GONE);
            if (mediaType == PictureMimeType.ofAudio()) {
                holder.durationView.setVisibility(View.VISIBLE);
                holder.durationView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.picture_audio, 0, 0, 0);
            } else {
                holder.durationView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.video_icon, 0, 0, 0);
            }
            holder.durationView.setText(DateUtils.formatDurationTime(duration));


            // Audio has no picture to load, so a placeholder drawable is used instead of Glide.
            if (mediaType == PictureMimeType.ofAudio()) {
                holder.thumbnail.setImageResource(R.drawable.picture_audio_placeholder);
            } else {
                // An unchanged content path is passed as a Uri, while cropped or compressed files
                // load from their path string. The placeholder colour shows while the image loads,
                // and disk caching stores both the source data and the resized image.
                Glide.with(holder.itemView.getContext())
                        .load(PictureMimeType.isContent(path) && !mediaItem.isCut() && !mediaItem.isCompressed() ? Uri.parse(path) : path)
                        .centerCrop()
                        .placeholder(R.color.app_color_f6)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(holder.thumbnail);
            }

            if (itemClickListener != null ) {
                holder.itemView.setOnClickListener(v -> onItemClicked(holder, v));
            }
            if (longClickListener != null) {
                holder.itemView.setOnLongClickListener(v -> onItemLongClicked(holder, v));
            }
        }
    }

    private void onItemClicked(MediaViewHolder viewHolder, View v) {
        // Reads the position when the click happens, so the index still matches the row after
        // earlier deletions.
        int position = viewHolder.getAbsoluteAdapterPosition();
        itemClickListener.onItemClick(v, position);
    }

    private boolean onItemLongClicked(MediaViewHolder viewHolder, View v) {
        int position = viewHolder.getAbsoluteAdapterPosition();
        // Always returns true, which consumes the long press after the listener is told.
        longClickListener.onItemChildClick(viewHolder, position, v);
        return true;
    }

    @Override
    public MediaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_picture, parent, false);
        return new MediaViewHolder(view);
    }

    public void setMedia(List<LocalMedia> media) {
        // Keeps the caller's list. The setter does not notify, so the caller has to refresh the
        // view afterwards.
        this.media = media;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public static class MediaViewHolder extends RecyclerView.ViewHolder {

        public ImageView thumbnail;
        public ImageView deleteButton;
        public TextView durationView;

        public MediaViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.thumbnail);
            deleteButton = itemView.findViewById(R.id.deleteBtn);
            durationView = itemView.findViewById(R.id.video_duration);
        }
    }

    public interface OnAddListener {
        void onAdd();
    }
}

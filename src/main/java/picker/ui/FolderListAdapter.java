/*
 * Supplies list rows for image folders. Each row shows the folder name, its image count, a cover
 * thumbnail loaded through the picker's image loader, and a check mark on the selected row.
 * Callers replace the data with refreshData and move the selection with setSelectIndex, and both
 * redraw the list through notifyDataSetChanged. Row views are reused through a holder stored as
 * the view's tag.
 */
package picker.ui;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.imagepicker.bean.ImageFolder;

import java.util.ArrayList;
import java.util.List;

import pickercore.PickerManager;

import pickerutil.PickerUtils;

import pickercore.R;

public class FolderListAdapter extends BaseAdapter {
    public LayoutInflater inflater;

    public Activity activity;

    /**
     * Starts at 0, so the first folder shows as checked until setSelectIndex changes it; it is not
     * checked against the list size.
     */
    public int selectedIndex = 0;

    public int itemWidth;

    public PickerManager picker;

    public List<ImageFolder> folders;

    public FolderListAdapter(Activity activity, List<ImageFolder> folders) {
        this.activity = activity;
        // A null or empty list becomes a new empty ArrayList, so folders is never null and
        // getCount returns 0.
        if (folders != null && folders.size() > 0) {
            this.folders = folders;
        } else {
            this.folders = new ArrayList<ImageFolder>();
        }
        picker = PickerManager.getInstance();
        // Used as both width and height of the cover request, giving square thumbnails.
        itemWidth = PickerUtils.getImageItemWidth(this.activity);
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return folders.size();
    }

    public int getSelectIndex() {
        return selectedIndex;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FolderViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.adapter_folder_list_item, parent, false);
            holder = new FolderViewHolder(convertView);
        } else {
            // A reused view already carries the holder that the FolderViewHolder constructor
            // attached.
            holder = (FolderViewHolder) convertView.getTag();
        }

        ImageFolder item = getItem(position);
        holder.name.setText(item.name);
        holder.count.setText(activity.getString(R.string.ip_folder_image_count, item.images.size()));
        // Each folder must have a non-null cover and images list, or this row cannot be built.
        picker.getImageLoader().displayImage(activity, item.cover.path, holder.cover, itemWidth, itemWidth);

        if (selectedIndex == position) {
            holder.checkMark.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the mark's space in the layout, so row content does not shift as the
            // selection moves.
            holder.checkMark.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

    @Override
    public ImageFolder getItem(int position) {
        return folders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 刷新数据
     */
    public void refreshData(List<ImageFolder> folders) {
        if (folders != null && folders.size() > 0) {
            this.folders = folders;
        } else {
            // clear() empties the list object currently held, which may be the list a caller
            // passed in earlier.
            this.folders.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * 设置选中的条目索引
     */
    public void setSelectIndex(int index) {
        // An unchanged index returns early and skips a needless redraw.
        if (selectedIndex == index) {
            return;
        }
        selectedIndex = index;
        notifyDataSetChanged();
    }

    public class FolderViewHolder {

        public ImageView cover;
        public TextView name;
        public TextView count;
        public ImageView checkMark;

        public FolderViewHolder(View view) {
            cover = (ImageView) view.findViewById(R.id.iv_cover);
            name = (TextView) view.findViewById(R.id.tv_folder_name);
            count = (TextView) view.findViewById(R.id.tv_image_count);
            checkMark = (ImageView) view.findViewById(R.id.iv_folder_check);
            // Attaching the holder lets getView fetch it from a reused view.
            view.setTag(this);
        }
    }

}

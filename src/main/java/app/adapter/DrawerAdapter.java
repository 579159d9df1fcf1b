/*
 * Shows the navigation drawer as two row kinds chosen by each DrawerItem's type: type 0 rows have
 * an icon, a title and a highlight, and any other type is a plain title row. Tapping a type 0 row
 * closes the drawer on the HomeScreenActivity listener, then runs the action for that row's list
 * index. Last, it marks only that item selected and redraws the list. The action depends on the
 * fixed index, not on the item's content, so reordering items changes what each row does.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.brarevia.gradientbackgroundquote.R;
import com.brarevia.gradientbackgroundquote.models.DrawerItem;
import com.brarevia.gradientbackgroundquote.ui.activity.CollectionActivity;
import com.brarevia.gradientbackgroundquote.ui.activity.HomeScreenActivity;
import com.brarevia.gradientbackgroundquote.ui.activity.MoreAppsActivity;
import com.brarevia.gradientbackgroundquote.ui.activity.PrivacyPolicyActivity;
import com.brarevia.gradientbackgroundquote.ui.activity.QuotesActivity;
import com.brarevia.gradientbackgroundquote.ui.activity.WatermarkEditActivity;
import com.brarevia.gradientbackgroundquote.utils.NetworkState;
import com.brarevia.gradientbackgroundquote.utils.PermissionUtils;

import app.callbacks.DrawerItemListener;
import app.core.BaseClickListener;

import java.util.ArrayList;

public class DrawerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public ArrayList<DrawerItem> items;
    /**
     * Cast to HomeScreenActivity in the click handler, so it must be that activity.
     */
    public DrawerItemListener listener;

    public DrawerAdapter(Context context, ArrayList<DrawerItem> list, DrawerItemListener baseListener) {
        this.context = context;
        this.items = list;
        this.listener = baseListener;
    }

    public static class DrawerItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;
        public RelativeLayout layout;
        public TextView titleView;
        public TextView versionView;

        public DrawerItemViewHolder(View view) {
            super(view);
            this.layout = (RelativeLayout) view.findViewById(R.id.rl_drawer);
            this.iconView = (ImageView) view.findViewById(R.id.img_drawer_item);
            this.titleView = (TextView) view.findViewById(R.id.txt_drawer_item);
            this.versionView = (TextView) view.findViewById(R.id.txt_version);
        }
    }

    public static class TitleViewHolder extends RecyclerView.ViewHolder {
        public TitleViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        // Title rows get no binding, click handler or version label.
        if (viewHolder.getItemViewType() == 0) {
            DrawerItemViewHolder drawerItemViewHolder = (DrawerItemViewHolder) viewHolder;
            final DrawerItem drawerItem = this.items.get(i);
            // Resource 0 clears the rounded background, so a recycled row does not keep a previous
            // highlight.
            if (drawerItem.isSelected()) {
                drawerItemViewHolder.layout.setBackgroundResource(R.drawable.bg_drawer_rounded_6);
            } else {
                drawerItemViewHolder.layout.setBackgroundResource(0);
            }
            drawerItemViewHolder.titleView.setText(drawerItem.getText());
            drawerItemViewHolder.iconView.setImageResource(drawerItem.getImage());
            drawerItemViewHolder.itemView.setOnClickListener(new BaseClickListener() {
                @Override
                public void onClick(View view) {
                    DrawerItemListener baseListener = DrawerAdapter.this.listener;
                    // The switch keys on the bound index: 1 quotes, 2 collection, 3 watermark
                    // editor, 5 more apps, 6 store page, 7 share, 8 privacy policy. Other indices
                    // only move the selection.
                    int position = i;
                    HomeScreenActivity activity = (HomeScreenActivity) baseListener;
                    // The drawer closes before any action, including those that end in a
                    // permission request or a snackbar.
                    activity.drawerLayout.closeDrawer(Gravity.START);
                    Intent intent;
                    switch (position) {
                        case 1:
                            activity.quotesLauncher.launch(new Intent(activity, QuotesActivity.class), null);
                            break;
                        case 2:
                            // On Q and above only read permission is checked, and opening the
                            // collection also needs at least one persisted URI permission. Without
                            // one, the activity's requestStorageAccess runs and the collection
                            // does not open.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                if (PermissionUtils.checkStoragePermissionREAD(activity)) {
                                    // no folder access granted yet
                                    if (activity.getContentResolver().getPersistedUriPermissions().size() <= 0) {
                                        activity.requestStorageAccess();
                                        break;
                                    }
                                    intent = new Intent(activity, CollectionActivity.class);
                                    activity.startActivity(intent);
                                    break;
                                }
                                // Without read permission the runtime request is made under code
                                // 1232, and the collection is not opened on this tap.
                                ActivityCompat.requestPermissions(activity, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 1232);
                                break;
                            }
                            // Below Q both read and write permission are needed; if either is
                            // missing, both are requested under code 1233.
                            if (PermissionUtils.checkStoragePermissionREADWRITE(activity)) {
                                intent = new Intent(activity, CollectionActivity.class);
                                activity.startActivity(intent);
                                break;
                            }
                            ActivityCompat.requestPermissions(activity,
                                    new String[]{"android.permission.READ_EXTERNAL_STORAGE",
                                    "android.permission.WRITE_EXTERNAL_STORAGE"}, 1233);
                            break;
                        case 3:
                            intent = new Intent(activity, WatermarkEditActivity.class);
                            activity.startActivity(intent);
                            break;
                        case 5:
                            // More apps and privacy policy need a connection; offline, a short
                            // snackbar on the activity root asks to enable internet and nothing
                            // opens.
                            if (NetworkState.isOnline()) {
                                intent = new Intent(activity, MoreAppsActivity.class);
                                activity.startActivity(intent);
                                break;
                            }
                            Snackbar.make(activity.rootView, activity.getString(R.string.text_enable_internet), Snackbar.LENGTH_SHORT).show();
                            break;
                        case 6:
                            activity.openPlayStore();
                            break;
                        case 7:
                            activity.shareApp();
                            break;
                        case 8:
                            if (NetworkState.isOnline()) {
                                intent = new Intent(activity, PrivacyPolicyActivity.class);
                                activity.startActivity(intent);
                                break;
                            }
                            Snackbar.make(activity.rootView, activity.getString(R.string.text_enable_internet), Snackbar.LENGTH_SHORT).show();
                            break;
                        default:
                            break;
                    }
                    // Every item is cleared before the tapped one is marked, so exactly one item
                    // is selected after any tap, even for indices without an action.
                    for (DrawerItem isSelected : items) {
                        isSelected.setSelected(false);
                    }
                    drawerItem.setSelected(true);
                    // A full refresh is used because the old highlight may be on any row.
                    DrawerAdapter.this.notifyDataSetChanged();
                }
            });
            // Only the last row shows the fixed version label; the early return skips the hide
            // below, and every other row hides it so recycled views don't keep it.
            if (i == this.items.size() - 1) {
                drawerItemViewHolder.versionView.setVisibility(View.VISIBLE);
                drawerItemViewHolder.versionView.setText("1.0.6");
                return;
            }
            drawerItemViewHolder.versionView.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // View type 0 uses the drawer item layout; every other type uses the title layout,
        // matching the casts in onBindViewHolder.
        if (i == 0) {
            return new DrawerItemViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_drawer, viewGroup, false));
        }
        return new TitleViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_drawer_title, viewGroup, false));
    }

    @Override
    public int getItemViewType(int i) {
        return this.items.get(i).getType();
    }

    /**
     * Moves the highlight back to the first item; on an empty list get(0) throws
     * IndexOutOfBoundsException.
     */
    public void selectFirstItem() {
        for (DrawerItem selected : this.items) {
            selected.setSelected(false);
        }
        this.items.get(0).setSelected(true);
        notifyDataSetChanged();
    }
}

package com.brivivel.android.app.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.delegates.BaseGuideDelegate;
import com.brivivel.android.app.model.features.items.SearchableItem;
import com.brivivel.android.app.model.features.items.Speaker;
import com.brivivel.android.app.utils.Utils;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.format.DateTimeFormatter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;
import rx.functions.Func1;

/**
 * The favorites: each feature's name over its bookmarked items, sessions under their days.
 */
public class FavoritesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final Func1 dayTitle;
    private final List<Object> items = new ArrayList<>();
    private Action1<Object> onItemClickListener;

    public FavoritesAdapter(Context context) {
        this.context = context;
        dayTitle = FavoritesItemFunc.create(new HashMap<>(), null, context, null, null, Utils.monthDayFormatter(context));
    }

    public void setOnItemClickListener(Action1<Object> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void swap(List<Object> rows) {
        items.clear();
        for (Object row : rows) {
            items.add(row instanceof LocalDateTime ? dayTitle.call(row) : row);
        }
        notifyDataSetChanged();
    }

    static Object buildItem(Map map, LocalDateTime itemIdResolver, Context context, LocalDateTime sectionIdResolver,
                            LocalDateTime headerIdResolver, DateTimeFormatter formatter, LocalDateTime day) {
        if (!map.containsKey(day)) {
            map.put(day, formatter.format(day));
        }
        return map.get(day);
    }

    public static String title(Object item) {
        return item instanceof Speaker ? ((Speaker) item).getName() : ((SearchableItem) item).getSearchableText();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position) instanceof String ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == 0
                ? new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_item_section_header, parent, false)) {}
                : BaseGuideDelegate.createGuideViewHolder(context, parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        if (holder instanceof BaseGuideDelegate.GuideViewHolder) {
            bindRow((BaseGuideDelegate.GuideViewHolder) holder, title(item), null);
            holder.itemView.setOnClickListener(v -> onItemClickListener.call(item));
        } else {
            ((TextView) holder.itemView).setText((String) item);
        }
    }

    static void bindRow(BaseGuideDelegate.GuideViewHolder holder, String title, String subtitle) {
        holder.titleView.setText(title);
        holder.subtitleView.setText(subtitle);
        holder.subtitleView.setVisibility(subtitle == null ? View.GONE : View.VISIBLE);
        holder.bookmarkView.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}

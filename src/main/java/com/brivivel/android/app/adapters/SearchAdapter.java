package com.brivivel.android.app.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.base.ListRecyclerViewAdapter;
import com.brivivel.android.app.utils.Utils;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.format.DateTimeFormatter;

import java.util.HashMap;
import java.util.Map;

import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func6;

/** Search results: section titles (features, session days) above the items found. */
public class SearchAdapter extends ListRecyclerViewAdapter<Object, RecyclerView.ViewHolder> {
    private final Func1 dayTitle;
    private Action1<Object> onItemClickListener;

    public SearchAdapter(Context context) {
        this(context, SearchItemFunc::create);
    }

    SearchAdapter(Context context, Func6<Map, LocalDateTime, Context, LocalDateTime, LocalDateTime, DateTimeFormatter, Func1> dayTitles) {
        LocalDateTime today = LocalDate.now().atStartOfDay();
        dayTitle = dayTitles.call(new HashMap(), today, context, today.minusDays(1), today.plusDays(1),
                Utils.monthDayFormatter(context));
    }

    public void setOnItemClickListener(Action1<Object> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    static Object buildItem(Map titles, LocalDateTime today, Context context, LocalDateTime yesterday,
                            LocalDateTime tomorrow, DateTimeFormatter formatter, LocalDateTime day) {
        if (!titles.containsKey(day)) {
            titles.put(day, day.equals(today) ? context.getString(R.string.today)
                    : day.equals(yesterday) ? context.getString(R.string.yesterday)
                    : day.equals(tomorrow) ? context.getString(R.string.tomorrow) : day.format(formatter));
        }
        return titles.get(day);
    }

    @Override
    public int getItemViewType(int position) {
        Object item = getItems().get(position);
        return item instanceof String || item instanceof LocalDateTime ? R.layout.adapter_item_section_header
                : android.R.layout.simple_list_item_1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false)) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = getItems().get(position);
        ((TextView) holder.itemView).setText(String.valueOf(item instanceof LocalDateTime ? dayTitle.call(item) : item));
        holder.itemView.setOnClickListener(v -> onItemClickListener.call(item));
    }
}

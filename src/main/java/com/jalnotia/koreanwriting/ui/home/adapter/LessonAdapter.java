/*
 * Turns a list of Lesson objects into RecyclerView rows with two layouts, picked per position by
 * the lesson's type. Lesson rows show a title and a check icon that marks whether the lesson's id
 * is in the saved history, and a tap opens the learning screen for that id. source or updateData
 * must supply the list before the RecyclerView asks for counts. changeHistoryIds refreshes the
 * cached history, and the caller then triggers a redraw.
 */
package com.jalnotia.koreanwriting.ui.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnotia.koreanwriting.R;
import com.jalnotia.koreanwriting.ui.learn.LeanTextActivity;
import com.jalnotia.koreanwriting.ui.model.Lesson;
import com.jalnotia.koreanwriting.ui.utils.SharedPrefsUtils;

import java.util.List;

/**
 * Rows come in two kinds chosen by Lesson.getType(): CONTENT_TYPE is a clickable lesson row, and
 * any other value is a section title.
 */
public class LessonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Must be set through source or updateData before the adapter is attached, because
     * getItemCount and getItemViewType read it directly.
     */
    private List<Lesson> data;
    /**
     * The history string split on "/". For example, "3/7/12" becomes {"3","7","12"}. It stays null
     * until a non-empty history has been read.
     */
    private String[] historyIds;

    public LessonAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Returns this so calls can be chained. It triggers no redraw on its own.
     */
    public LessonAdapter source(List<Lesson> list) {
        this.data = list;
        return this;
    }

    /**
     * Reads the stored history string and splits it into ids. It does nothing when the stored
     * string is empty.
     */
    public void changeHistoryIds() {
        if (!TextUtils.isEmpty(SharedPrefsUtils.getIdHistory(mContext))) {
            historyIds = SharedPrefsUtils.getIdHistory(mContext).split("/");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the value getItemViewType takes from lesson.getType().
        if (viewType == Lesson.CONTENT_TYPE) {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_lesson, parent, false);
            return new ViewHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_lesson_title, parent, false);
            return new ViewHolderTitle(itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == Lesson.CONTENT_TYPE) {
            // Content rows show getTextTitle(), while title rows further down show getTitle().
            Lesson lesson = data.get(position);
            if (lesson != null) {
                ViewHolder viewHolder = (ViewHolder) holder;
                setCheckItemHistory(lesson.getId(), viewHolder);
                viewHolder.txtTitle.setText(lesson.getTextTitle());
                // A new listener is set on every bind, capturing this position's lesson so a
                // recycled holder opens the right id.
                viewHolder.item.setOnClickListener(v -> {
                    mContext.startActivity(LeanTextActivity.newInstance(mContext, lesson.getId()));
                });
            }
        } else {
            Lesson lesson = data.get(position);
            if (lesson != null) {
                ViewHolderTitle viewHolder = (ViewHolderTitle) holder;
                viewHolder.txtTitle.setText(lesson.getTitle());
            }
        }
    }

    /**
     * A lesson found in the history gets ic_like_on, any other lesson gets ic_like.
     */
    private void setCheckItemHistory(int id, ViewHolder viewHolder) {
        if (checkContainInList(id)) {
            viewHolder.imgCheck.setImageResource(R.drawable.ic_like_on);
        } else {
            viewHolder.imgCheck.setImageResource(R.drawable.ic_like);
        }
    }

    /**
     * Compares the id's decimal text with each history entry in turn. Id 7 matches "7" but not
     * "07". Case-insensitive comparison makes no difference for digits.
     */
    private boolean checkContainInList(int idLevel) {
        if (historyIds != null && historyIds.length > 0) {
            for (String s : historyIds) {
                if (String.format("%s", idLevel).equalsIgnoreCase(s)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Replaces the list and rebinds every row, with no per-item change animations.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void updateData(List<Lesson> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Caches the row's views once, so binding avoids repeated findViewById calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        View item;
        TextView txtTitle;
        ImageView imgCheck;

        private ViewHolder(View itemView) {
            super(itemView);
            item = itemView.findViewById(R.id.item);
            txtTitle = itemView.findViewById(R.id.txtTitle);
            imgCheck = itemView.findViewById(R.id.img_check_history);
        }
    }

    public class ViewHolderTitle extends RecyclerView.ViewHolder {
        TextView txtTitle;

        private ViewHolderTitle(View itemView) {
            super(itemView);
            txtTitle = itemView.findViewById(R.id.txtTitle);
        }
    }

}

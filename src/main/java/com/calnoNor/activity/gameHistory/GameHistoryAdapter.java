/*
 * Feeds an ExpandableListView with one group per game and one child row per round. Child counts
 * come from each game's round total, but the round entries arrive later. Expanding a group asks
 * the presenter to fetch them, and the presenter stores them on the same game objects this adapter
 * holds. A data-set refresh then redraws the rows. Group and child rows share one
 * inflate-and-reuse path that sets a single line of text.
 */
package com.calnoNor.activity.gameHistory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.calnoNor.tools.dtos.GameHistoryDto;

import java.util.List;

public class GameHistoryAdapter extends BaseExpandableListAdapter {
    /**
     * Same list instance the presenter keeps, so rounds it attaches to a game show up here after a
     * refresh.
     */
    private List<GameHistoryDto> data;
    private GameHistoryPresenter presenter;

    GameHistoryAdapter(GameHistoryPresenter presenter, List<GameHistoryDto> data) {
        this.presenter = presenter;
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return data.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null round total gives zero children; otherwise the string is parsed, so "4" gives
        // four rows, and a non-numeric value makes parseInt throw.
        return data.get(groupPosition).getTotalRound() == null ? 0 : Integer.parseInt(data.get(groupPosition).getTotalRound());
    }

    @Override
    public Object getGroup(int groupPosition) {
        return data.get(groupPosition);
    }

    @Override
    public GameHistoryDto getChild(int groupPosition, int childPosition) {
        // Until its rounds have come, a game stands for each of its rounds.
        GameHistoryDto game = data.get(groupPosition);
        return game.getRounds() == null ? game : game.getRounds().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids come from parsing the child's game id; until rounds load every child returns its
        // game, so all rows of a group share one id.
        return Long.parseLong(getChild(groupPosition, childPosition).getGameId());
    }


    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        return row(android.R.layout.simple_expandable_list_item_1, data.get(groupPosition).getTitle(), convertView, parent);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Rows stay blank until the rounds are attached.
        String title = data.get(groupPosition).getRounds() == null ? "" : getChild(groupPosition, childPosition).getTitle();
        return row(android.R.layout.simple_list_item_1, title, convertView, parent);
    }

    private View row(int layout, String title, View convertView, ViewGroup parent) {
        // Only a fresh view is inflated and given a holder; a reused view already carries its
        // holder in the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
            GameHistroyItemHolder holder = new GameHistroyItemHolder();
            holder.title = convertView.findViewById(android.R.id.text1);
            convertView.setTag(holder);
        }
        ((GameHistroyItemHolder) convertView.getTag()).title.setText(title);
        return convertView;
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        super.onGroupExpanded(groupPosition);
        // Each expansion requests the rounds again; nothing checks whether they were already
        // loaded.
        presenter.getGameHistoryDetail(data.get(groupPosition).getGameId());
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    class GameHistroyItemHolder {
        TextView title;
    }
}

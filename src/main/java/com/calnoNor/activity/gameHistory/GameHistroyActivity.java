/*
 * Hosts the game history screen: a pull-to-refresh layout around an expandable list, with an
 * empty-state text. It builds its views first, then a presenter that immediately loads the list.
 * The view callbacks forward to those widgets. Each pull to refresh repeats the same load, and
 * each loaded list gets a fresh adapter.
 */
package com.calnoNor.activity.gameHistory;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnoNor.R;
import com.calnoNor.activity.base.BaseActivity;
import com.calnoNor.helper.messages.MessageHelper;
import com.calnoNor.tools.dtos.GameHistoryDto;

import java.util.List;

public class GameHistroyActivity extends BaseActivity implements IGameHistoryView, SwipeRefreshLayout.OnRefreshListener {
    private GameHistoryPresenter presenter;
    private SwipeRefreshLayout swipeRefresh;
    private ExpandableListView expandableListView;
    private GameHistoryAdapter adapter;
    private TextView emptyListTxt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_histroy);
        // Views must exist before the presenter is created, because viewIsReady at once toggles
        // the swipe spinner.
        initActivity();
        createPresenter();
        initActionbar(R.string.gameHistory);
    }

    private void initActivity() {
        emptyListTxt = findViewById(R.id.emptyListTxt);
        expandableListView = findViewById(R.id.gameHistoryExpandListView);
        // Both listeners return false, leaving the click unhandled so the list's own expand and
        // collapse behaviour still runs.
        expandableListView.setOnGroupClickListener((ExpandableListView v, View parent, int groupPosition, long id)->{return false;} );
        expandableListView.setOnChildClickListener((ExpandableListView parent, View v, int groupPosition, int childPosition, long id)->{return false;} );
        swipeRefresh = findViewById(R.id.gameHistorySwipeRefresh);
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.colorPrimary), getResources().getColor(R.color.white));
    }

    private void createPresenter() {
        presenter = new GameHistoryPresenter();
        presenter.initial(this);
        presenter.viewIsReady();
    }

    @Override
    public void setAdapterData(List<GameHistoryDto> list) {
        emptyListTxt.setVisibility(View.GONE);
        // The adapter keeps the presenter so that group expansion can fetch rounds.
        adapter = new GameHistoryAdapter(presenter, list);
        expandableListView.setAdapter(adapter);
    }

    @Override
    public void expandListItem(int groupPosition) {
        // The group is already open from the click that started the request; redrawing is enough
        // to show the rounds now stored in the shared list, so the position goes unused.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showEmptyLayout() {
        emptyListTxt.setVisibility(View.VISIBLE);
    }

    @Override
    public void setSwipeLayoutRefreshing(boolean isRefreshing) {
        swipeRefresh.setRefreshing(isRefreshing);
    }

    @Override
    public void onRefresh() {
        presenter.viewIsReady();
    }

    @Override
    public void showMessage(String message) {
        MessageHelper.showMessage(this, message);
    }

    @Override
    public void showMessage(int messageId) {
        MessageHelper.showMessage(this, messageId);
    }
}

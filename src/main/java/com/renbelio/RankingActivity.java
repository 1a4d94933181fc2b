/*
 * Shows the list of ranking criteria fetched from the web service "HTML108" and lets the user
 * leave by tapping the title bar's left icon. The service reply is parsed as JSON into dataranking
 * items, copied into RankingDataadap rows and handed to RankingAdapter, whose row taps close this
 * screen through pagefinish. The static rankingActivity field points at the live instance from
 * onCreate until its onDestroy.
 */
package com.renbelio;

import Module.libWebservice;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class RankingActivity extends AppCompatActivity  {

    RecyclerView recyclerView;
    RankingAdapter adapter;
    RankingDataadap rankingDataadap;
    public static RankingActivity rankingActivity;
    List<RankingDataadap> list_select;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ranking);
        // Set before anything else so pagefinish can reach this instance as soon as rows are
        // tappable.
        rankingActivity = this;

        recyclerView = findViewById(R.id.ranking_select);
        TextView textbar = findViewById(R.id.textbar_rank);
        textbar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // getRawX is measured from the screen's left edge, so a touch counts when it lands
                // within the width of the left compound drawable from that edge; the bar must have
                // a left drawable, or index 0 is null.
                if (event.getRawX() <= textbar.getCompoundDrawables()[0].getBounds().width()) {
                    finish();
                    return true;
                }
                // Returning false lets other touches fall through to the normal view handling.
                return false;
            }
        });

        // Load list ranking
        libWebservice registerWebservice = new libWebservice(this);
        registerWebservice.returnValue("HTML108", "", new libWebservice.OnWebserviceListener() {
            @Override
            public String onReturnValue(String result) {
                try {
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<dataranking>>() {
                    }.getType();
                    // A null reply makes Gson return null, so list.size throws and the catch
                    // leaves the list empty on screen.
                    List<dataranking> list = gson.fromJson(result, type);
                    list_select = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        String name = list.get(i).name;
                        String code_selection = list.get(i).code_selection;
                        rankingDataadap = new RankingDataadap(name, code_selection);
                        list_select.add(rankingDataadap);
                    }

                    adapter = new RankingAdapter(list_select);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());

                    recyclerView.setLayoutManager(linearLayoutManager);
                    recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();



                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return null;
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cleared only when it still points at this instance, so a newer screen created in the
        // meantime stays reachable.
        if (rankingActivity == this) {
            rankingActivity = null;
        }
        super.onDestroy();
    }

    /**
     * Finishes whichever instance was created last. Before any onCreate and after that instance is destroyed the field is null.
     */
    public static void pagefinish() {
        if (rankingActivity != null) {
            rankingActivity.finish();
        }
    }
}

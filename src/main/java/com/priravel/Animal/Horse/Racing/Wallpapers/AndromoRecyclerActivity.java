/*
 * Sets up the toolbar and then fills the layout's recycler with one text row per section name. The
 * names are read again from getActivityNames on every count, bind and click, so an override always
 * stays consistent. A click turns the row's current position into a class name under the package
 * and starts it through IntentLauncher.
 */
package com.priravel.Animal.Horse.Racing.Wallpapers;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Lists the app's sections in the layout's recycler; a tap starts the section's activity.
 */
public abstract class AndromoRecyclerActivity extends AndromoActivity {
    /** Section class names, relative to the package. */
    protected String[] getActivityNames() {
        return getActivityClassNames();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, which has already set the content layout, so the action bar
        // and the recycler lookup below both find their views.
        setupToolbar();
        RecyclerView recyclerView = findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new ColumnGridLayoutManager(this, 1));
        recyclerView.setAdapter(new SectionAdapter());
    }

    final class SectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            // The count and the bound text come from the same array, so positions stay in range of
            // it.
            return getActivityNames().length;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(getActivityNames()[position]);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because the recycler attaches rows itself; the platform
            // one-line layout's root is a TextView, which the bind and the click rely on.
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_list_item_1, parent, false);
            final RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(v) {
            };
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time rather than captured at creation, because
                    // a holder is reused for other positions as rows recycle.
                    String name = getActivityNames()[holder.getAdapterPosition()];
                    // For the name Gallery191718 the component becomes the package name plus
                    // ".Gallery191718".
                    Intent intent = new Intent().setClassName(AndromoRecyclerActivity.this, getPackageName() + "." + name);
                    IntentLauncher.start(AndromoRecyclerActivity.this, intent);
                }
            });
            return holder;
        }
    }
}

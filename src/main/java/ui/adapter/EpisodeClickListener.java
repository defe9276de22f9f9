package ui.adapter;

import android.view.View;

import app.model.series.Episode;

/**
 * Holds the episode captured when the row was bound and passes it to the adapter's callback on
 * click.
 */
public final class EpisodeClickListener implements View.OnClickListener {
    public final EpisodeAdapter adapter;
    public final Episode episode;

    public EpisodeClickListener(EpisodeAdapter adapter, Episode episode) {
        this.adapter = adapter;
        this.episode = episode;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.onItemClick.invoke(this.episode);
    }
}

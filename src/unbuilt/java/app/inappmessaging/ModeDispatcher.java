/*
 * The mode field decides what apply returns: mode 2 reads a PlaybackSnapshot's value, and any
 * other mode reports whether a Cursor has at least one row. The other callbacks ignore mode: they
 * log a service fetch error, end a transition listener, create a component through
 * TransportRegistrar and null-check a playback listener.
 */
package app.inappmessaging;

import android.database.Cursor;

import com.google.firebase.datatransport.TransportRegistrar;

import components.ComponentCreator;
import components.ComponentLookup;
import eventstore.EventStore;
import functions.Mapper;
import logs.InAppLog;
import mediautil.Listeners;
import player.PlaybackSnapshot;
import playbackevents.PlaybackListener;
import rxfunc.ValueConsumer;
import transitions.TransitionNode;

public final class ModeDispatcher implements ValueConsumer, Listeners.Event, Mapper, EventStore.Transform, ComponentCreator,
        TransitionNode.ListenerCall {
    public final int mode;

    public ModeDispatcher(int mode) {
        this.mode = mode;
    }

    @Override
    public void accept(Object obj) {
        InAppLog.warn("Service fetch error: " + ((Throwable) obj).getMessage());
    }

    @Override
    public Object apply(Object obj) {
        switch (this.mode) {
            case 2:
                return ((PlaybackSnapshot) obj).value;
            default:
                // An empty cursor gives false; a count of 3 gives true.
                return ((Cursor) obj).getCount() > 0;
        }
    }

    @Override
    public void dispatch(TransitionNode.Listener listener, TransitionNode node, boolean flag) {
        listener.onEnd();
    }

    @Override
    public Object create(ComponentLookup componentContainer) {
        return TransportRegistrar.a(componentContainer);
    }

    @Override
    public void invoke(Object obj) {
        ((PlaybackListener) obj).getClass();
    }

    /**
     * This constructor always sets mode 1, so apply takes the cursor branch; the event info is not
     * stored.
     */
    public ModeDispatcher(PlaybackListener.EventInfo eventInfo) {
        this.mode = 1;
    }
}

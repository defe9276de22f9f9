/*
 * Turns an action named in a response header into an ActionHeaderEvent and publishes it on one
 * process-wide shared flow. sendActionByName maps the name to an event, and for "time" it also
 * maps the integer value. sendEvent then passes the event to the private mutable flow with a
 * non-suspending tryEmit. Collectors read the same stream through the read-only view that
 * getActionEvent returns. The flow keeps no replay, so only collectors already subscribed when an
 * event is sent receive it.
 */
package com.cyleto.data.remote.network.event.header;

import kotlin.text.CharsKt;

import kotlinx.coroutines.channels.BufferOverflow;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class HeaderEventService {

    public static final HeaderEventService INSTANCE = new HeaderEventService();

    /**
     * Replay is 0 and there is one extra buffer slot. With no subscriber, an emitted event is
     * dropped. If a subscriber has not yet taken the buffered event, tryEmit returns false instead
     * of suspending.
     */
    private static final MutableSharedFlow<ActionHeaderEvent> _actionEvent = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.SUSPEND);

    private final boolean sendEvent(ActionHeaderEvent value) {
        return _actionEvent.tryEmit(value);
    }

    public final void sendActionByName(final String name, final String actionValue) {
        if (name == null) {
            return;
        }
        final ActionHeaderEvent event;
        // Names match exactly and are case-sensitive, and any other name reaches default and sends
        // nothing.
        switch (name) {
            case "exit":
                event = ActionHeaderEvent.ExitApp.INSTANCE;
                break;
            case "reload":
                event = ActionHeaderEvent.ContentReload.INSTANCE;
                break;
            case "refresh":
                event = ActionHeaderEvent.RefreshLogin.INSTANCE;
                break;
            case "stop":
                event = ActionHeaderEvent.ContentStop.INSTANCE;
                break;
            // "time" is sent only when actionValue is a valid base-10 int. Null, empty, a lone "+" or
            // "-", a non-digit, or a value outside int range sends nothing.
            case "time": {
                // Accept only a valid base-10 int before parsing it.
                Integer parsed = null;
                parse: {
                    if (actionValue != null) {
                        // checkRadix throws only for a radix outside 2..36, so with 10 it returns
                        // and parsing continues.
                        CharsKt.checkRadix(10);
                        int length = actionValue.length();
                        if (length != 0) {
                            // Digits are accumulated as a negative number because the negative
                            // range reaches one further than the positive range. That lets
                            // "-2147483648" fit, and a plus-signed or unsigned value is negated
                            // back at the end.
                            int result = 0;
                            char first = actionValue.charAt(0);
                            int index = 1;
                            // limit is the lowest value result may reach: -2147483647 for an
                            // unsigned or plus-signed value, and Integer.MIN_VALUE after a leading
                            // minus.
                            int limit = -2147483647;
                            boolean negative;
                            if (first < '0') {
                                if (length == 1) {
                                    break parse;
                                }
                                if (first == '-') {
                                    limit = Integer.MIN_VALUE;
                                    negative = true;
                                } else {
                                    if (first != '+') {
                                        break parse;
                                    }
                                    negative = false;
                                }
                            } else {
                                negative = false;
                                index = 0;
                            }
                            // -59652323 is -2147483647 divided by 36 and truncated, which is
                            // higher than limit / 10 for either limit. Only once result falls
                            // below it is the exact limit / 10 computed, and falling below that
                            // ends parsing as an overflow.
                            final int limitForMaxRadix = -59652323;
                            int limitBeforeMultiply = limitForMaxRadix;
                            while (true) {
                                if (index >= length) {
                                    parsed = negative ? Integer.valueOf(result) : Integer.valueOf(-result);
                                    break;
                                }
                                int digit = Character.digit((int) actionValue.charAt(index), 10);
                                if (digit < 0) {
                                    break;
                                }
                                if (result < limitBeforeMultiply) {
                                    if (limitBeforeMultiply != limitForMaxRadix) {
                                        break;
                                    }
                                    limitBeforeMultiply = limit / 10;
                                    if (result < limitBeforeMultiply) {
                                        break;
                                    }
                                }
                                int multiplied = result * 10;
                                // For "2147483648", nine digits give result -214748364, which
                                // equals limit / 10 and passes. multiplied is then -2147483640,
                                // below limit + 8 = -2147483639, so the loop breaks and parsed
                                // stays null.
                                if (multiplied < limit + digit) {
                                    break;
                                }
                                result = multiplied - digit;
                                index++;
                            }
                        }
                    }
                }
                if (parsed != null) {
                    // Parsing again here cannot throw, because the check above already accepted
                    // actionValue as an int.
                    event = new ActionHeaderEvent.ChangeTime(Integer.parseInt(actionValue));
                    break;
                }
                return;
            }
            default:
                return;
        }
        // The boolean from tryEmit is discarded, so an event the flow cannot take is lost without
        // any signal to the caller.
        sendEvent(event);
    }

    private HeaderEventService() {
    }

    public final SharedFlow<ActionHeaderEvent> getActionEvent() {
        return actionEvent;
    }

    private static final SharedFlow<ActionHeaderEvent> actionEvent;

    static {
        actionEvent = FlowKt.asSharedFlow(_actionEvent);
    }
}

/*
 * Keeps a group of PeriodId values and the s2_2 timeline stored for each. findPeriod picks, from a
 * list or a fallback, the first PeriodId that isMatch accepts for the player's present period uid
 * and ad indices. rebuildTimelines passes either every entry of periods or the three single-period
 * fields through putIfPresent and replaces timelines with the result. A period for which the new
 * timeline's b returns -1 keeps the timeline stored for it by the previous rebuild.
 */
package app.dispatch2;

import com.google.android.exoplayer2.d2_2;
import com.google.android.exoplayer2.q2_2;
import com.google.android.exoplayer2.s2_2;
import com.google.common.base.a0_2;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.w2;

import source.PeriodId;

import mediautil.MediaUtil;

public final class PeriodTracker {
    public PeriodId currentPeriod;
    public PeriodId nextPeriod;
    public ImmutableList periods;
    public final q2_2 player;
    public PeriodId previousPeriod;
    /**
     * Starts empty and is replaced whole by rebuildTimelines; putIfPresent reads it as the
     * fallback, so it must still hold the previous rebuild's result when the next rebuild runs.
     */
    public ImmutableMap timelines;

    public PeriodTracker(q2_2 player) {
        this.player = player;
        this.periods = ImmutableList.of();
        this.timelines = ImmutableMap.of();
    }

    /**
     * Returns the first matching entry of list, so earlier entries win. current is tried only when
     * list is empty, so a non-empty list with no match gives null even if current would match.
     * When currentTimeline.q() is true, periodUid is null and adGroupIndex stays -1. adGroupIndex
     * is computed only when player.g() is false; when g() is true, isMatch compares against S()
     * and A() instead.
     */
    public static PeriodId findPeriod(d2_2 player, ImmutableList list, PeriodId current, q2_2 previousCumulativePeriodFrameOffset) {
        s2_2 currentTimeline = player.c0();
        int currentPeriodIndex = player.s();
        Object periodUid = currentTimeline.q() ? null : currentTimeline.m(currentPeriodIndex);
        int adGroupIndex = -1;
        if (!player.g() && !currentTimeline.q()) {
            // The period is filled in before its offset is read.
            adGroupIndex = currentTimeline.f(currentPeriodIndex, previousCumulativePeriodFrameOffset).b(MediaUtil.toMicros(player.n0()) - previousCumulativePeriodFrameOffset.g());
        }
        for (int i = 0; i < list.size(); i++) {
            PeriodId period = (PeriodId) list.get(i);
            if (isMatch(period, periodUid, player.g(), player.S(), player.A(), adGroupIndex)) {
                return period;
            }
        }
        if (list.isEmpty() && current != null && isMatch(current, periodUid, player.g(), player.S(), player.A(), adGroupIndex)) {
            return current;
        }
        return null;
    }

    /**
     * The uids must be equal first. With previousMediaPeriod true, info's adGroupIndex and
     * adIndexInAdGroup must equal positionInFirstPeriodUs and id2. With it false, info must have
     * adGroupIndex -1 and nextAdGroupIndex equal to adGroupIndex. Example: info with adGroupIndex
     * -1 and nextAdGroupIndex 2 matches a false call with adGroupIndex 2, but matches a true call
     * only if positionInFirstPeriodUs is -1 and id2 equals its adIndexInAdGroup.
     */
    public static boolean isMatch(PeriodId info, Object windowIndex, boolean previousMediaPeriod, int positionInFirstPeriodUs, int id2, int adGroupIndex) {
        if (!info.periodUid.equals(windowIndex)) {
            return false;
        }
        return (previousMediaPeriod && info.adGroupIndex == positionInFirstPeriodUs && info.adIndexInAdGroup == id2) || (!previousMediaPeriod && info.adGroupIndex == -1 && info.nextAdGroupIndex == adGroupIndex);
    }

    /**
     * A null period is skipped. The period goes to d with timeline when timeline.b(periodUid) is
     * not -1. Otherwise it goes with the timeline this.timelines held for it, and it is left out
     * if there was none.
     */
    public final void putIfPresent(w2 mediaPeriodId, PeriodId builder, s2_2 timeline) {
        if (builder == null) {
            return;
        }
        if (timeline.b(builder.periodUid) != -1) {
            mediaPeriodId.d(builder, timeline);
            return;
        }
        s2_2 knownTimeline = (s2_2) this.timelines.get(builder);
        if (knownTimeline != null) {
            mediaPeriodId.d(builder, knownTimeline);
        }
    }

    /**
     * With periods empty, currentPeriod, nextPeriod and previousPeriod are passed in that order,
     * and the a0_2.w checks can skip the later two. For example, when a0_2.w(nextPeriod,
     * currentPeriod) is true, only currentPeriod and previousPeriod go through.
     */
    public final void rebuildTimelines(s2_2 player2) {
        w2 builder = ImmutableMap.builder();
        if (this.periods.isEmpty()) {
            putIfPresent(builder, this.currentPeriod, player2);
            if (!a0_2.w(this.nextPeriod, this.currentPeriod)) {
                putIfPresent(builder, this.nextPeriod, player2);
            }
            if (!a0_2.w(this.previousPeriod, this.currentPeriod) && !a0_2.w(this.previousPeriod, this.nextPeriod)) {
                putIfPresent(builder, this.previousPeriod, player2);
            }
        } else {
            for (int i = 0; i < this.periods.size(); i++) {
                putIfPresent(builder, (PeriodId) this.periods.get(i), player2);
            }
            // List.contains keeps previousPeriod from being passed a second time when it is
            // already an entry of periods.
            if (!this.periods.contains(this.previousPeriod)) {
                putIfPresent(builder, this.previousPeriod, player2);
            }
        }
        this.timelines = builder.c();
    }

}

/*
 * Binds a bottom sheet for reporting content, with four selectable reasons and a submit text. The
 * reasons are four Boolean observable fields on the CommunityReportSheet passed to setFragment.
 * Registering each field makes later changes come back through onFieldChange, which marks that
 * field's dirty bit. executeBindings then restyles each dirty reason: white text on the enable
 * background when selected, black on the disable background when not. It also walks the reasons in
 * order, stopping at the first selected one, to decide whether submit is enabled. Bits 0x1 to 0x8
 * stand for offensive, spam, other and inappropriate, 0x10 for the fragment and 0x20 for
 * invalidateAll.
 */
package app.ui.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R;
import life.ongo.android.app.fragments.community.CommunityReportSheet;
import androidx.appcompat.content.res.AppCompatResources;

/**
 * The fragment variable and the option views are inherited; this class fills them in and keeps the
 * dirty bits.
 */
public final class DialogBottomReportBindingImpl extends CommunityFragmentBaseBinding  {


    /**
     * Only the three views with no bound expression are looked up by id here, into slots 6 to 8.
     * The root and the five bound views take slots 0 to 5.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialogBottomReportImageBack, 6);
        sViewsWithIds.put(R.id.dialogBottomReportTextTitle, 7);
        sViewsWithIds.put(R.id.dialogBottomReportTextMessage, 8);
    }

    /**
     * Bits 0x1 to 0x20 mark what changed. Higher bits are set inside executeBindings, only on a
     * local copy, to record which branch a value took. Starting at -1 keeps a pass pending until
     * invalidateAll sets 0x20.
     */
    public long mDirtyFlags = -1L;

    public DialogBottomReportBindingImpl(View root) {
        // 9 is the slot count, covering slots 0 to 8.
        this(
                root,
                androidx.databinding.ViewDataBinding.mapBindings(null, root, 9, null, sViewsWithIds)
        );
    }

    private DialogBottomReportBindingImpl(View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order, so slot
        // 6, the back image, comes first.
        super(
                (Object) (null),
                root,
                ((AppCompatImageView) (bindings[6])),
                ((AppCompatTextView) (bindings[5])),
                ((AppCompatTextView) (bindings[2])),
                ((AppCompatTextView) (bindings[1])),
                ((AppCompatTextView) (bindings[4])),
                ((AppCompatTextView) (bindings[3]))
        );

        // Sets the plain tag of each bound view and of the root layout to null. The keyed tag set
        // next on the root is separate from it.
        this.submitText.setTag(((Object) (null)));
        this.inappropriateOption.setTag(((Object) (null)));
        this.offensiveOption.setTag(((Object) (null)));
        this.otherOption.setTag(((Object) (null)));
        this.spamOption.setTag(((Object) (null)));
        ((ConstraintLayout) (bindings[0])).setTag(((Object) (null)));
        root.setTag(R.id.dataBinding, this);
        // Runs last so that every view field is set before the first pass is scheduled.
        invalidateAll();
    }

        /**
         * Called when Component State Changes
         */
        @Override
        public final boolean onFieldChange(int fieldId, Object objectRef, int observerId) {
            // Field ids 0 to 3 are the registration ids used in executeBindings, and each sets bit
            // 1 shifted left by that id; for example, a change to reportOther arrives as id 2 and
            // sets 4. Only observer id 0 counts, which is the change an ObservableField reports
            // when its value is set. Returning true asks for a rebind.
            switch (fieldId) {
                case 0: {
                    boolean dirty = false;
                    if (observerId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 1L;
                        }
                        dirty = true;
                    }
                    return dirty;
                }
                case 1: {
                    boolean dirty = false;
                    if (observerId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 2L;
                        }
                        dirty = true;
                    }
                    return dirty;
                }
                case 2: {
                    boolean dirty = false;
                    if (observerId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 4L;
                        }
                        dirty = true;
                    }
                    return dirty;
                }
                case 3: {
                    boolean dirty = false;
                    if (observerId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 8L;
                        }
                        dirty = true;
                    }
                    return dirty;
                }
            }
            // An unknown field id changes nothing and returns false.
            return false;
        }

        /**
         * Executes Component Updates
         */
        @Override
        public final void executeBindings() {
            long dirty;
            // Taking and clearing the bits under the lock keeps any change that lands during this
            // pass for the next one.
            synchronized (this) {
                dirty = mDirtyFlags;
                mDirtyFlags = 0L;
            }
            // Read once, so the whole pass works with one fragment even if setFragment is called
            // meanwhile.
            CommunityReportSheet currentFragment = this.mFragment;
            // 0x3f covers the four reason bits, the fragment bit and the invalidateAll bit. If
            // none is set, every value falls to the defaults in the final else branch and no view
            // is touched.
            long fragmentDirty = dirty & 0x3fL;
            Boolean inappropriateValue = null;
            ObservableField inappropriateField = null;
            boolean offensiveSelected;
            Drawable offensiveBackground;
            int offensiveTextColor;
            Boolean spamValue;
            int spamTextColor;
            ObservableField otherField;
            boolean otherSelected;
            int otherTextColor;
            boolean inappropriateSelected;
            boolean spamSelected;
            Drawable otherBackground;
            int inappropriateTextColor;
            Boolean otherValue;
            Drawable spamBackground;
            Drawable inappropriateBackground;
            ObservableField spamField;

            if (fragmentDirty != 0L) {
                ObservableField offensiveField;
                // With no fragment every field is null, so each reason reads as unselected, each
                // option gets the disable look and submit ends disabled.
                if (currentFragment != null) {
                    offensiveField = currentFragment.reportOffensive;
                } else {
                    offensiveField = null;
                }
                // Registration id 0 ties this field to bit 0x1 in onFieldChange; passing null
                // drops any listener registered earlier under that id.
                updateRegistration(0, offensiveField);
                // safeUnbox turns a null Boolean into false, so a field with no value counts as
                // not selected.
                offensiveSelected = androidx.databinding.ViewDataBinding.safeUnbox(offensiveField != null ? (Boolean) offensiveField.get() : null);
                // 0x1000 marks offensive as unselected, which later makes the chain go on to read
                // the inappropriate field.
                if (fragmentDirty != 0L) {
                    if (offensiveSelected) {
                        dirty |= 0x2000L;
                    } else {
                        dirty |= 0x1000L;
                    }
                }
                // Offensive is read on every pass that touches 0x3f because the submit chain
                // starts from it. Its look is rebuilt only when 0x31 is dirty: its own bit, the
                // fragment bit or the invalidateAll bit.
                if ((dirty & 0x31L) != 0L) {
                    if (offensiveSelected) {
                        dirty |= 0x20000L | 0x200000L;
                    } else {
                        dirty |= 0x10000L | 0x100000L;
                    }
                }
                if ((dirty & 0x31L) != 0L) {
                    Context context = this.offensiveOption.getContext();
                    offensiveBackground = offensiveSelected
                            ? AppCompatResources.getDrawable(context, R.drawable.btn_report_item_enable_bg)
                            : AppCompatResources.getDrawable(context, R.drawable.btn_report_item_disable_bg);
                    AppCompatTextView offensiveView = this.offensiveOption;
                    offensiveTextColor = offensiveSelected
                            ? androidx.databinding.ViewDataBinding.getColorFromResource(offensiveView, R.color.white)
                            : androidx.databinding.ViewDataBinding.getColorFromResource(offensiveView, R.color.black);
                } else {
                    // Left as null and 0 when clean; the apply step skips this view under the same
                    // 0x31 mask, so these placeholders never reach it.
                    offensiveBackground = null;
                    offensiveTextColor = 0;
                }

                // 0x32 is spam's bit plus the fragment and invalidateAll bits. The same pattern
                // holds for other with 0x34 and inappropriate with 0x38.
                long spamDirty = dirty & 0x32L;
                if (spamDirty != 0L) {
                    if (currentFragment != null) {
                        spamField = currentFragment.reportSpam;
                    } else {
                        spamField = null;
                    }
                    // Registration id 1 ties this field to bit 0x2.
                    updateRegistration(1, spamField);
                    if (spamField != null) {
                        spamValue = (Boolean) spamField.get();
                    } else {
                        spamValue = null;
                    }
                    spamSelected = androidx.databinding.ViewDataBinding.safeUnbox(spamValue);
                    if (spamDirty != 0L) {
                        if (spamSelected) {
                            dirty |= 0x80L | 0x2000000L;
                        } else {
                            dirty |= 0x40L | 0x1000000L;
                        }
                    }
                    Context context = this.spamOption.getContext();
                    if (spamSelected) {
                        spamBackground = AppCompatResources.getDrawable(context, R.drawable.btn_report_item_enable_bg);
                    } else {
                        spamBackground = AppCompatResources.getDrawable(context, R.drawable.btn_report_item_disable_bg);
                    }
                    AppCompatTextView spamView = this.spamOption;
                    spamTextColor = spamSelected
                            ? androidx.databinding.ViewDataBinding.getColorFromResource(spamView, R.color.white)
                            : androidx.databinding.ViewDataBinding.getColorFromResource(spamView, R.color.black);
                } else {
                    // When spam is clean its values reset here; the submit chain fetches the field
                    // again later if it needs the value.
                    spamField = null;
                    spamBackground = null;
                    spamValue = null;
                    spamTextColor = 0;
                    spamSelected = false;
                }

                long otherDirty = dirty & 0x34L;
                if (otherDirty != 0L) {
                    if (currentFragment != null) {
                        otherField = currentFragment.reportOther;
                    } else {
                        otherField = null;
                    }
                    // Registration id 2 ties this field to bit 0x4.
                    updateRegistration(2, otherField);
                    if (otherField != null) {
                        otherValue = (Boolean) otherField.get();
                    } else {
                        otherValue = null;
                    }
                    otherSelected = androidx.databinding.ViewDataBinding.safeUnbox(otherValue);
                    if (otherDirty != 0L) {
                        if (otherSelected) {
                            dirty |= 0x200L | 0x800000L;
                        } else {
                            dirty |= 0x100L | 0x400000L;
                        }
                    }
                    otherBackground = AppCompatResources.getDrawable(this.otherOption.getContext(),
                            otherSelected ? R.drawable.btn_report_item_enable_bg : R.drawable.btn_report_item_disable_bg);
                    AppCompatTextView otherView = this.otherOption;
                    otherTextColor = otherSelected
                            ? androidx.databinding.ViewDataBinding.getColorFromResource(otherView, R.color.white)
                            : androidx.databinding.ViewDataBinding.getColorFromResource(otherView, R.color.black);
                } else {
                    otherBackground = null;
                    otherValue = null;
                    otherField = null;
                    otherTextColor = 0;
                    otherSelected = false;
                }

                long inappropriateDirty = dirty & 0x38L;
                if (inappropriateDirty != 0L) {
                    if (currentFragment != null) {
                        inappropriateField = currentFragment.reportInappropriate;
                    } else {
                        inappropriateField = null;
                    }
                    // Registration id 3 ties this field to bit 0x8.
                    updateRegistration(3, inappropriateField);
                    if (inappropriateField != null) {
                        inappropriateValue = (Boolean) inappropriateField.get();
                    }
                    inappropriateSelected = androidx.databinding.ViewDataBinding.safeUnbox(inappropriateValue);
                    if (inappropriateDirty != 0L) {
                        if (inappropriateSelected) {
                            dirty |= 0x800L | 0x8000000L;
                        } else {
                            dirty |= 0x400L | 0x4000000L;
                        }
                    }
                    // Same rule as the other reasons: white text with the enable background when
                    // selected, black text with the disable background otherwise.
                    inappropriateTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(
                            this.inappropriateOption, inappropriateSelected ? R.color.white : R.color.black);
                    if (inappropriateSelected) {
                        inappropriateBackground = AppCompatResources.getDrawable(this.inappropriateOption.getContext(), R.drawable.btn_report_item_enable_bg);
                    } else {
                        inappropriateBackground = AppCompatResources.getDrawable(this.inappropriateOption.getContext(), R.drawable.btn_report_item_disable_bg);
                    }
                } else {
                    inappropriateBackground = null;
                    inappropriateTextColor = 0;
                    inappropriateSelected = false;
                    inappropriateValue = null;
                }
            } else {
                // Nothing relevant is dirty, so all values take defaults and no view is touched
                // below.
                offensiveBackground = null;
                spamBackground = null;
                otherBackground = null;
                spamField = null;
                inappropriateBackground = null;
                otherField = null;
                spamValue = null;
                inappropriateValue = null;
                otherValue = null;
                inappropriateTextColor = 0;
                otherTextColor = 0;
                offensiveSelected = false;
                offensiveTextColor = 0;
                spamTextColor = 0;
                inappropriateSelected = false;
                spamSelected = false;
                otherSelected = false;
            }

            // The options are read one after another until one is found selected,
            // which decides whether the submit text is enabled.
            if ((dirty & 0x1000L) != 0L) {
                // Fetched again because the block above leaves the field null when 0x38 is clean.
                // A null field falls back to inappropriateValue, which is null in that case, so
                // safeUnbox gives false.
                if (currentFragment != null) {
                    inappropriateField = currentFragment.reportInappropriate;
                }
                // Registering again under id 3 keeps the listener for bit 0x8 on passes where only
                // another reason changed.
                updateRegistration(3, inappropriateField);
                inappropriateSelected = androidx.databinding.ViewDataBinding.safeUnbox(
                        inappropriateField != null ? (Boolean) inappropriateField.get() : inappropriateValue);
                if ((dirty & 0x38L) != 0L) {
                    if (inappropriateSelected) {
                        dirty |= 0x800L | 0x8000000L;
                    } else {
                        dirty |= 0x400L | 0x4000000L;
                    }
                }
            }
            long offensiveOrInappropriateDirty = dirty & 0x3fL;
            if (offensiveOrInappropriateDirty != 0L) {
                // From here on this holds whether offensive or inappropriate is selected
                if (offensiveSelected) {
                    // When offensive is selected this becomes true whatever the inappropriate
                    // value is; the 0x1000 branch above ran only when offensive was unselected.
                    inappropriateSelected = true;
                }
                if (offensiveOrInappropriateDirty != 0L) {
                    if (inappropriateSelected) {
                        // 0x40000 records that neither offensive nor inappropriate is selected,
                        // which sends the chain on to spam.
                        dirty |= 0x80000L;
                    } else {
                        dirty |= 0x40000L;
                    }
                }
            } else {
                inappropriateSelected = false;
            }

            // Spam is read only when both earlier reasons are unselected. For example, with
            // offensive selected, 0x80000 is set instead and this block is skipped.
            if ((0x40000L & dirty) != 0L) {
                if (currentFragment != null) {
                    spamField = currentFragment.reportSpam;
                }
                updateRegistration(1, spamField);
                // A null field falls back to spamValue, which is null when the spam block above
                // was skipped, so the result is false.
                spamSelected = androidx.databinding.ViewDataBinding.safeUnbox(spamField != null ? (Boolean) spamField.get() : spamValue);
                if ((dirty & 0x32L) != 0L) {
                    if (spamSelected) {
                        dirty |= 0x80L | 0x2000000L;
                    } else {
                        dirty |= 0x40L | 0x1000000L;
                    }
                }
            }
            long anyButOtherDirty = dirty & 0x3fL;
            if (anyButOtherDirty != 0L) {
                // From here on this holds whether offensive, inappropriate or spam is selected
                if (inappropriateSelected) {
                    // Carries the earlier result forward, so spamSelected now means any of
                    // offensive, inappropriate or spam is selected; 0x4000 then says all three are
                    // unselected.
                    spamSelected = true;
                }
                if (anyButOtherDirty != 0L) {
                    if (spamSelected) {
                        dirty |= 0x8000L;
                    } else {
                        dirty |= 0x4000L;
                    }
                }
            } else {
                spamSelected = false;
            }

            // Other is checked last, and only when the first three reasons are all unselected.
            if ((dirty & 0x4000L) != 0L) {
                if (currentFragment != null) {
                    otherField = currentFragment.reportOther;
                }
                updateRegistration(2, otherField);
                otherSelected = androidx.databinding.ViewDataBinding.safeUnbox(otherField != null ? (Boolean) otherField.get() : otherValue);
                if ((dirty & 0x34L) != 0L) {
                    if (otherSelected) {
                        dirty |= 0x200L | 0x800000L;
                    } else {
                        dirty |= 0x100L | 0x400000L;
                    }
                }
            }
            long enabledDirty = 0x3fL & dirty;
            // spamSelected already folds in the first three reasons, so submit is enabled when any
            // reason is selected. Example: with only reportOther true, the pass sets 0x1000, reads
            // inappropriate as false, sets 0x40000, reads spam as false, sets 0x4000 and reads
            // other as true, so submit is enabled. With none true, submit stays disabled.
            boolean submitEnabled = enabledDirty != 0L && (spamSelected || otherSelected);

            if (enabledDirty != 0L) {
                // setEnabled runs only when one of the 0x3f bits changed; otherwise the current
                // enabled state is left as it is.
                this.submitText.setEnabled(submitEnabled);
            }
            // Each reason's look is applied under the same mask that computed it, so the null and
            // 0 placeholders from a skipped block are never set on a view.
            if ((dirty & 0x38L) != 0L) {
                this.inappropriateOption.setTextColor(inappropriateTextColor);
                this.inappropriateOption.setBackground(inappropriateBackground);
            }
            if ((dirty & 0x31L) != 0L) {
                this.offensiveOption.setTextColor(offensiveTextColor);
                this.offensiveOption.setBackground(offensiveBackground);
            }
            if ((dirty & 0x34L) != 0L) {
                this.otherOption.setTextColor(otherTextColor);
                this.otherOption.setBackground(otherBackground);
            }
            if ((dirty & 0x32L) != 0L) {
                this.spamOption.setTextColor(spamTextColor);
                this.spamOption.setBackground(spamBackground);
            }
        }

        /**
         * Checks to see if Any Invalidated field is dirty
         */
        @Override
        public final synchronized boolean hasPendingBindings() {
            // True until executeBindings clears the bits, including the -1 start value.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }

        /**
         * Seeds this Component with an initial set of binding values
         */
        @Override
        public final void invalidateAll() {
            synchronized (this) {
                // 32 is 0x20, the bit in every reason's mask, so the next pass registers all four
                // fields and rebuilds every view.
                this.mDirtyFlags = 32L;
            }

            this.requestRebind();
        }

        /**
         * A new fragment sets 0x10, which is also in every reason's mask, so the next pass
         * registers its four fields, restyles all options and recomputes submit.
         */
        @Override
        public void setFragment(CommunityReportSheet fragment) {
            this.mFragment = fragment;
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            super.requestRebind();
        }

        /**
         * No variable ids are accepted here; the fragment is set only through setFragment.
         */
        @Override
        public boolean setVariable(int variableId, Object variable) {
                return false;
        }
}

/*
 * Abstract binding base for a map card that holds the layout, back button and map view, plus
 * public string fields for values shown on the card. Four getter and setter pairs expose the time,
 * duration, pace and distance fields under the adapter's names. Each setter stores its value and
 * then calls invalidateAll so that the next binding pass picks it up.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;

public abstract class MapCardBinding extends ViewDataBinding {
   public final ImageButton backButton;
   public final ConstraintLayout mapCardLayout;
   public final MapView mapView;
   /**
    * Assigning these fields directly calls nothing, whereas the setters below follow each write
    * with invalidateAll.
    */
   public String caption;
   public String description;
   public String footer;
   public String subtitle;
   public String title;
   public String pace;
   public String duration;
   public String time;
   public String distance;

   public MapCardBinding(Object bindingComponent, View root, ConstraintLayout mapCardLayout, ImageButton backButton, MapView mapView) {
      super(bindingComponent, root, 0);
      this.mapCardLayout = mapCardLayout;
      this.backButton = backButton;
      this.mapView = mapView;
   }

   /**
    * Unlike the four setters below, setCaption is left to subclasses.
    */
   public abstract void setCaption(String caption);

   // The profile timeline's run card (view_profile_timeline_data_workout_run) by the adapter's
   // names: the title, the kind of run, the pace and the distance. Setting one rebinds the card.

   public String getSessionTitle() {
      return time;
   }

   public void setSessionTitle(String sessionTitle) {
      this.time = sessionTitle;
      invalidateAll();
   }

   public String getActivityType() {
      return duration;
   }

   public void setActivityType(String activityType) {
      this.duration = activityType;
      invalidateAll();
   }

   public String getPaceText() {
      return pace;
   }

   public void setPaceText(String paceText) {
      this.pace = paceText;
      invalidateAll();
   }

   public String getDistanceValue() {
      return distance;
   }

   public void setDistanceValue(String distanceValue) {
      this.distance = distanceValue;
      invalidateAll();
   }
}

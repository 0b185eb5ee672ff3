/*
 * Builds a path from two parallel lists. operations holds the points that drawTo replays onto a
 * Path, and segments holds the line and rotation steps. lineTo appends a point and a LineSegment,
 * and first asks addRotation to insert a RotateStep when the heading changes. reset restores the
 * start state and empties both lists. The lists are typed Object and cast on each use, so the int
 * constructor's instance needs them assigned before any method runs.
 */
package app.anim;

import android.graphics.Matrix;
import android.graphics.Path;
import app.ui.dialog.LineSegment;
import app.ui.dialog.PathOperation;
import app.ui.dialog.PathPoint;
import app.ui.dialog.RotateStep;
import app.ui.dialog.RotationArc;
import java.util.ArrayList;

public final class PathSegmentBuilder {

   public float startX;
   public float currentX;
   public float currentY;
   public float currentRotation;
   public float totalRotation;
   public Object operations;
   public Object segments;

   public PathSegmentBuilder() {
      operations = new ArrayList<>();
      segments = new ArrayList<>();
      // The default start is the origin with a heading of 270 degrees.
      reset(0.0F, 270.0F, 0.0F);
   }

   // Leaves both lists unset.
   public PathSegmentBuilder(int ignored) {
   }

   public void drawTo(Matrix matrix, Path path) {
      ArrayList ops = (ArrayList) operations;
      int size = ops.size();
      for(int i = 0; i < size; i++) {
         ((PathOperation) ops.get(i)).drawTo(matrix, path);
      }
   }

   public void addRotation(float targetRotation) {
      if(currentRotation != targetRotation) {
         // Example: current 350 and target 10 give (10 - 350 + 360) % 360 = 20. Current 10 and
         // target 350 give 340, which is skipped below without updating currentRotation.
         float sweep = (targetRotation - currentRotation + 360.f) % 360f;
         // turns wider than half a circle are skipped
         if(sweep > 180f) return;

         // Start and end points are the same, so this step turns in place without moving.
         RotationArc rotArc = new RotationArc(currentX, currentY, currentX, currentY);
         rotArc.startRotation = currentRotation;
         rotArc.sweep = sweep;
         ((ArrayList) segments).add(new RotateStep(rotArc));

         currentRotation = targetRotation;
      }
   }

   public void lineTo(float targetX, float targetY) {
      PathPoint lineStart = new PathPoint();
      lineStart.x = targetX;
      lineStart.y = targetY;
      ((ArrayList) operations).add(lineStart);

      LineSegment segment = new LineSegment(lineStart, currentX, currentY);

      // The heading is 270 plus the segment's angle. It is stored below even when addRotation
      // skipped the turn.
      float targetRot = 270f + segment.getAngle();
      float endRot = 270f + segment.getAngle();

      addRotation(targetRot);
      ((ArrayList) segments).add(segment);
      currentRotation = endRot;
      currentX = targetX;
      currentY = targetY;
   }

   public void reset(float startX, float initialRotation, float finalRotationOffset) {
      this.startX = startX;
      this.currentX = 0.0F;
      // The start value goes into currentY, not currentX; currentX always restarts at 0.
      this.currentY = startX;
      this.currentRotation = initialRotation;
      // Example: initial 270 and offset 180 give 450 % 360 = 90.
      this.totalRotation = (initialRotation + finalRotationOffset) % 360.0F;
      ((ArrayList) this.operations).clear();
      ((ArrayList) this.segments).clear();
   }
}

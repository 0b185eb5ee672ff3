package ceui.lisa.activities;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A page opened from outside the app that its task finishes once its work is handed on.
 */
public class OutReversActivity extends AppCompatActivity {
}

package base;

import androidx.appcompat.app.AppCompatActivity;

/** The app's base for native screens. */
public class BaseCompatActivity extends AppCompatActivity {
}

package base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the start screens: onCreate hands over to initActivity, which sets the content itself.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initActivity(savedInstanceState);
    }

    public abstract void initActivity(@Nullable Bundle savedInstanceState);

    public abstract String getDownloadUrl();

    public abstract int getMinVersion();
}

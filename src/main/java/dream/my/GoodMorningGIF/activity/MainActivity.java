/*
 * Builds the launcher screen: the ViewPager gets a PagerAdapter built on the support fragment
 * manager, and the TabLayout is then tied to that pager so the tabs and the pages move together.
 */
package dream.my.GoodMorningGIF.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import dream.my.GoodMorningGIF.R;
import dream.my.GoodMorningGIF.adapter.PagerAdapter;

/**
 * The launcher screen: the two tabs of PagerAdapter, GIFs and quotes.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new PagerAdapter(getSupportFragmentManager()));
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        // The tabs are made from the adapter's page titles, one tab per page.
        tabLayout.setupWithViewPager(viewPager);
    }
}

/*
 * Shows a searchable list of countries and returns the one the user taps to the activity that
 * started it. onCreate binds the list view, and onStart builds a fresh country list and adapter
 * each time the activity becomes visible, which also clears any earlier filter. The action-bar
 * SearchView sends each typed or submitted query to the adapter's filter. A tap reaches selectPais
 * through the adapter, which puts the country in the result, sets RESULT_OK and closes the
 * activity.
 */
package com.meldanex.modificaciontelefono;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldanex.R;
import com.meldanex.models.PaisBanderaItem;
import com.meldanex.modificaciontelefono.adapter.ListadoPaisesAdapter;
import com.meldanex.utils.PaisClickListener;
import com.meldanex.utils.PerfilClienteUtils;

import java.util.ArrayList;

public class PaisesSearchActivity extends AppCompatActivity implements PaisClickListener, SearchView.OnQueryTextListener
{
    public RecyclerView rvLista;
    public ListadoPaisesAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paises_search);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        rvLista = (RecyclerView) findViewById(R.id.listaPaises);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.searchmenu, menu);

        MenuItem searchItem = menu.findItem(R.id.search_menu);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        // Registering this activity routes every query change and submit to the two callbacks
        // below.
        searchView.setOnQueryTextListener(this);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()){
            // The up arrow acts as back, so the activity closes without setting a result.
            case android.R.id.home:
                onBackPressed();
        }
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query)
    {
        adapter.getFilter().filter(query);
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText)
    {
        // Filtering on every keystroke keeps the list in step with the box, and an empty string
        // brings back the full list.
        adapter.getFilter().filter(newText);
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        ArrayList<PaisBanderaItem> paises = PerfilClienteUtils.generateCountryList();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        rvLista.setHasFixedSize(true);
        rvLista.setLayoutManager(layoutManager);

        // Passing this activity as the click listener is what makes a tapped row call selectPais.
        adapter = new ListadoPaisesAdapter(this, paises, this);
        rvLista.setAdapter(adapter);
    }

    @Override
    public void selectPais(PaisBanderaItem pais)
    {
        Intent result = new Intent();
        // The key must match the one the caller reads with getSerializableExtra, so the country
        // travels as a Serializable extra.
        result.putExtra("pais_seleccionado", pais);
        setResult(RESULT_OK,result);
        finish();
    }

}

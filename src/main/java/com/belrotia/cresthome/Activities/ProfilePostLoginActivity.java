/*
 * Walks a signed-in user through picking a tower, then a floor, then a flat, and typing the number
 * of each car for that flat, then sends every picked flat to the server and opens the home screen.
 * Each choice triggers the next request: a tower tap loads floors, a floor pick loads flats, and a
 * flat pick loads how many car rows to show. "Add more" stores the current pick in a list and
 * clears the form. "Continue" stores the current pick the same way and submits the whole list as
 * one JSON array. The picks, the lists behind the popups and the stored entries are fields, and
 * the network callbacks change them.
 */
package com.belrotia.cresthome.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.belrotia.cresthome.Adapter.BuildingsAdapter;
import com.belrotia.cresthome.Adapter.CarsNumberAdapter;
import com.belrotia.cresthome.Listeners.BuildingClickListener;
import com.belrotia.cresthome.ModalClasses.CarsParking.CarDetailsResponse;
import com.belrotia.cresthome.ModalClasses.FlatList.FlatData;
import com.belrotia.cresthome.ModalClasses.FlatList.FlatResponse;
import com.belrotia.cresthome.ModalClasses.FloorList.FloorData;
import com.belrotia.cresthome.ModalClasses.FloorList.FloorListResponse;
import com.belrotia.cresthome.ModalClasses.Submit_PostLoginProfile.Submit_CarParkingResponse;
import com.belrotia.cresthome.ModalClasses.Submit_PostLoginProfile.UserHomeData;
import com.belrotia.cresthome.ModalClasses.TowerList.TowerData;
import com.belrotia.cresthome.ModalClasses.TowerList.TowerResponse;
import com.belrotia.cresthome.R;
import com.belrotia.cresthome.WebService.APIService;
import com.belrotia.cresthome.WebService.Webdata;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfilePostLoginActivity extends BaseActivity implements BuildingClickListener {

    private RecyclerView recyc_cars;
    private CarsNumberAdapter carsNumberAdapter;
    private LinearLayoutManager carsLayoutManager;
    private RecyclerView recyc_buildings;
    private BuildingsAdapter buildingsAdapter;
    private LinearLayoutManager buildinglayoutManager;
    /**
     * Backs the car-number rows one string per row; its size is the row count, so
     * saveDetailsInList copies exactly as many numbers as there are rows.
     */
    ArrayList<String> carsNumbers;
    /**
     * Filled once from the buildings request; holds the selected flag that BuildingsAdapter draws,
     * and onBuildingClicked keeps at most one flag set.
     */
    private ArrayList<TowerData> towerData;
    private Button continueButton;

    /**
     * Parallel to flatAdapter: both are rebuilt in the same order from one response, so a popup
     * position indexes the same flat in each.
     */
    private ArrayList<FlatData> flatList;
    private FlatData selectedFlat;
    private ListPopupWindow flatListPopup;
    private ArrayAdapter flatAdapter;
    private RelativeLayout rl_flatholder;

    private TowerData selectedTower;

    private ListPopupWindow floorListPopup;
    private ArrayAdapter floorAdapter;
    /**
     * Parallel to floorAdapter in the same way as flatList is to flatAdapter, so a popup position
     * can be looked up here.
     */
    private ArrayList<FloorData> floorList;
    private FloorData selectedFloor;
    private RelativeLayout rl_floorholder;

    private Button addMoreButton;
    /**
     * Entries saved by "Add more"; on submit the current pick is appended, the whole list is sent,
     * and that last entry is then taken off again.
     */
    private ArrayList<UserHomeData> data;

    public LinearLayout ll_mainholder;

    private  TextView tv_floor,tv_flat,tv_title_carnumber;

    /**
     * Builds the car rows and the tower carousel, sets up the floor and flat popups, validates on
     * Continue, and starts the tower request last. The server callbacks run after onCreate
     * returns, so the text views found at the end are set before any callback uses them.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_postlogin);

        ll_mainholder=findViewById(R.id.ll_mainholder);


        //   carslists
        recyc_cars = findViewById(R.id.recyc_cars);
        // One blank row, so a car field shows before any flat has been picked; picking a flat
        // replaces the rows with the server's count.
        carsNumbers = new ArrayList<>();
        carsNumbers.add("");
        carsLayoutManager = new LinearLayoutManager(this);
        carsNumberAdapter = new CarsNumberAdapter(carsNumbers);
        recyc_cars.setItemAnimator(new DefaultItemAnimator());
        recyc_cars.setLayoutManager(carsLayoutManager);
        // Lets the EditText views inside the rows take focus rather than the RecyclerView itself.
        recyc_cars.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        recyc_cars.setAdapter(carsNumberAdapter);

        // Created here but attached only to the horizontal tower list below, where it settles each
        // scroll on one tower card.
        SnapHelper helper = new LinearSnapHelper();


        //    buildingslist
        recyc_buildings = findViewById(R.id.recyc_buildings);
        towerData = new ArrayList<>();
        buildingsAdapter = new BuildingsAdapter(this, towerData, this);
        selectedTower = null;
        recyc_buildings.setItemAnimator(new DefaultItemAnimator());
        buildinglayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyc_buildings.setLayoutManager(buildinglayoutManager);
        recyc_buildings.setAdapter(buildingsAdapter);

        helper.attachToRecyclerView(recyc_buildings);

        continueButton = findViewById(R.id.continueButton);
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Checks run in the same order as the picks are made, so the first missing step is
                // the one reported.
                if (selectedTower == null) {
                    Toast.makeText(ProfilePostLoginActivity.this, "Please select a tower.", Toast.LENGTH_SHORT).show();
                }
                else if (selectedFloor == null) {
                    Toast.makeText(ProfilePostLoginActivity.this, "Please select a Floor.", Toast.LENGTH_SHORT).show();
                }
                else if (selectedFlat == null) {
                    Toast.makeText(ProfilePostLoginActivity.this, "Please select a Flat.", Toast.LENGTH_SHORT).show();
                }
                else {
                    getCarsDataFromList();
                }
            }
        });
        rl_floorholder = findViewById(R.id.rl_floorholder);
        selectedFloor = null;

        floorListPopup = new ListPopupWindow(this);
        floorList = new ArrayList<>();
        floorAdapter = new ArrayAdapter(this, R.layout.each_list_item);

        // The fixed 600 width and height only apply until the holder is tapped, when they are
        // replaced by the holder's width and WRAP_CONTENT.
        floorListPopup.setAnchorView(rl_floorholder);
        floorListPopup.setHeight(600);
        floorListPopup.setWidth(600);
        floorListPopup.setModal(true);
        floorListPopup.setAdapter(floorAdapter);

        rl_floorholder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The holder's width is read at tap time, after layout, when it is no longer zero.
                floorListPopup.setWidth(rl_floorholder.getWidth());
                floorListPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                floorListPopup.show();
            }
        });

        floorListPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String str = floorAdapter.getItem(position).toString();
                tv_floor.setText(str);
                floorListPopup.dismiss();
                // Works only because floorList and floorAdapter share indexes; picking floor 2
                // reads the name from the adapter and the FloorData from position 2 of the list.
                selectedFloor = floorList.get(position);
                // Uses the floor's own tower id, not selectedTower, to ask for that floor's flats.
                getFlatData(selectedFloor.getTower_id(), selectedFloor.get_id());
            }
        });


        rl_flatholder = findViewById(R.id.rl_flatholder);
        selectedFlat = null;

        flatListPopup = new ListPopupWindow(this);
        flatList = new ArrayList<>();
        flatAdapter = new ArrayAdapter(this, R.layout.each_list_item);

        flatListPopup.setAnchorView(rl_flatholder);
        flatListPopup.setWidth(600);
        flatListPopup.setHeight(600);
        flatListPopup.setModal(true);
        flatListPopup.setAdapter(flatAdapter);

        rl_flatholder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                flatListPopup.setWidth(rl_flatholder.getWidth());
                flatListPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                flatListPopup.show();
            }
        });

        flatListPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String str = flatAdapter.getItem(position).toString();
                tv_flat.setText(str);
                flatListPopup.dismiss();
                // Position maps to the same flat in flatList and flatAdapter, as for floors.
                selectedFlat = flatList.get(position);

                // A new flat resets the car rows to however many spots the server reports for it.
                setCarsNumber(selectedFlat.get_id());
            }
        });

        data = new ArrayList<>();
        addMoreButton = findViewById(R.id.addMoreButton);
        addMoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saves the current pick and clears the form for the next flat; it shows a toast
                // and keeps nothing if a pick is missing.
                saveDetailsInList();
            }
        });


        // Only place the tower list is fetched; its result is appended to towerData.
        getBuildingData();

        tv_floor=findViewById(R.id.tv_floor);
        tv_flat=findViewById(R.id.tv_flat);
        tv_title_carnumber=findViewById(R.id.tv_title_carnumber);

    }

    /**
     * Empties the floor, flat and car lists and clears every tower's flag. After this no car rows
     * show until a flat is picked again.
     */
    private void resetFields(){
        flatList.clear();
        flatAdapter.notifyDataSetChanged();

        floorList.clear();
        floorAdapter.notifyDataSetChanged();

        carsNumbers.clear();
        carsNumberAdapter.notifyDataSetChanged();

        // Clears the selected mark on every tower card, so no tower looks picked after a save.
        for (TowerData towerData:towerData){
            towerData.setSelected(false);
        }
        buildingsAdapter.notifyDataSetChanged();

    }


    /**
     * Builds one UserHomeData from the current pick and car rows, appends it to data and resets
     * the form; with any pick missing it only shows a toast.
     */
    private void saveDetailsInList() {
        ArrayList<String> carsN = new ArrayList<>();
        // The layout manager's count is the adapter's item count, which equals carsNumbers.size(),
        // so i stays in range.
        int itemCount = carsLayoutManager.getItemCount();
        for (int i = 0; i < itemCount; i++) {

            // Text is read from carsNumbers, where each row keeps what was typed into it, so rows
            // that are not on screen count as well.
            carsN.add(carsNumbers.get(i));
        }
        if (selectedTower == null) {
            Toast.makeText(ProfilePostLoginActivity.this, "Please select a tower", Toast.LENGTH_SHORT).show();
        }
        else if (selectedFloor == null) {
            Toast.makeText(ProfilePostLoginActivity.this, "Please select a floor", Toast.LENGTH_SHORT).show();
        }
        else if (selectedFlat == null) {
            Toast.makeText(ProfilePostLoginActivity.this, "Please select a flat", Toast.LENGTH_SHORT).show();
        }
        else {
            // Tower and floor ids come from the selected flat, not from selectedTower or
            // selectedFloor. For example, flat F on floor 3 of tower T with rows "A" and "B"
            // becomes (T, 3, F, [A, B]).
            UserHomeData entry = new UserHomeData(selectedFlat.getTower_id(), selectedFlat.getFloor_id(),
                    selectedFlat.get_id(), carsN);
            data.add(entry);

            // Clearing the picks makes both buttons report the missing tower again until a new one
            // is tapped.
            selectedTower = null;
            selectedFloor = null;
            selectedFlat = null;

            // The adapters are cleared here, while resetFields clears floorList and flatList, so
            // the popup text and the lookup lists stay the same length.
            floorAdapter.clear();
            floorAdapter.notifyDataSetChanged();

            flatAdapter.clear();
            flatAdapter.notifyDataSetChanged();
            tv_floor.setText("Select a floor");
            tv_flat.setText("Select a flat");

            resetFields();

        }
    }


    /**
     * Fetches all towers with the stored token and appends them to towerData; non-200 body status
     * shows the server's message.
     */
    private void getBuildingData() {
        try {
            progressDialog.show();

            APIService apiInterface = Webdata.getRetrofit(ProfilePostLoginActivity.this).create(APIService.class);
            Call<TowerResponse> towerCall = apiInterface.get_buildings_list(loginPrefManager.getToken());

            towerCall.enqueue(new Callback<TowerResponse>() {
                @Override
                public void onResponse(Call<TowerResponse> call, Response<TowerResponse> response) {
                    progressDialog.hide();
                    try {
                        // Success is judged by the status field in the body. A null body throws
                        // here, and the catch only prints it, so nothing is shown.
                        if(response.body().getStatus()==200){
                            towerData.addAll(response.body().getData());
                            buildingsAdapter.notifyDataSetChanged();
                        }
                        else {
                            Toast.makeText(ProfilePostLoginActivity.this,
                                    response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<TowerResponse> call, Throwable t) {
                    progressDialog.hide();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            progressDialog.hide();
        }
    }

    /**
     * Keeps single selection: all flags are cleared, then only the tapped tower is set, and its
     * floors are requested.
     */
    @Override
    public void onBuildingClicked(View view, int position) {
        for (TowerData towerData : towerData) {
            towerData.setSelected(false);
        }
        towerData.get(position).setSelected(true);
        buildingsAdapter.notifyDataSetChanged();
        selectedTower = towerData.get(position);
        getFloorData(selectedTower.get_id());
    }

    /**
     * Loads the floors of one tower, refills the popup in list order, opens it at once and clears
     * any earlier floor and flat pick.
     */
    private void getFloorData(String towerID) {
        try {
            progressDialog.show();

            APIService apiInterface = Webdata.getRetrofit(ProfilePostLoginActivity.this).create(APIService.class);
            Call<FloorListResponse> floorCall = apiInterface.get_floors_list(loginPrefManager.getToken(), towerID);

            floorCall.enqueue(new Callback<FloorListResponse>() {
                @Override
                public void onResponse(Call<FloorListResponse> call, Response<FloorListResponse> response) {
                    progressDialog.hide();
                    try {
                        if(response.body().getStatus()==200){
                            // Both the list and the adapter are emptied before refilling, so a
                            // second tower's floors replace the first's rather than adding to
                            // them.
                            floorList.clear();
                            floorAdapter.clear();
                            floorList.addAll(response.body().getData());
                            for (FloorData floor : floorList) {
                                floorAdapter.add(floor.getFloor_name());
                            }
                            floorAdapter.notifyDataSetChanged();
                            // Opens the floor popup without waiting for a tap, sized to its
                            // holder.
                            floorListPopup.setWidth(rl_floorholder.getWidth());
                            floorListPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                            floorListPopup.show();
                            tv_floor.setText("Select a floor");
                            tv_flat.setText("Select a flat");

                            // A floor or flat from the previous tower must not stay picked, or
                            // Continue could pass with an old flat.
                            selectedFloor=null;
                            selectedFlat=null;

                        }
                        else {
                            Toast.makeText(ProfilePostLoginActivity.this,
                                    response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<FloorListResponse> call, Throwable t) {
                    progressDialog.hide();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            progressDialog.hide();
        }
    }

    /**
     * Loads the flats of one floor into flatList and flatAdapter, clears the flat pick and opens
     * the flat popup.
     */
    private void getFlatData(String towerID, String floorID) {
        try {
            progressDialog.show();

            APIService apiInterface = Webdata.getRetrofit(ProfilePostLoginActivity.this).create(APIService.class);
            Call<FlatResponse> flatCall = apiInterface.get_flats_list(loginPrefManager.getToken(), towerID, floorID);

            flatCall.enqueue(new Callback<FlatResponse>() {
                @Override
                public void onResponse(Call<FlatResponse> call, Response<FlatResponse> response) {
                    progressDialog.hide();
                    try {
                        if(response.body().getStatus()==200){

                            // Both are emptied together to keep the two lists the same length and
                            // order.
                            flatList.clear();
                            flatAdapter.clear();

                            flatList.addAll(response.body().getData());

                            for (FlatData flat : flatList) {
                                flatAdapter.add(flat.getFlat_name());
                            }

                            flatAdapter.notifyDataSetChanged();

                            tv_flat.setText("Select a flat");

                            // Picking a new floor forgets the flat picked on the old one.
                            selectedFlat=null;

                            flatListPopup.setWidth(rl_flatholder.getWidth());
                            flatListPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                            flatListPopup.show();
                        }
                        else {
                            Toast.makeText(ProfilePostLoginActivity.this,
                                    response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<FlatResponse> call, Throwable t) {
                    progressDialog.hide();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            progressDialog.hide();
        }
    }

    /**
     * Runs only after Continue has checked all three picks. It saves the current pick, serialises
     * every entry in data, removes that last entry and posts the array as a string with the token.
     */
    private void getCarsDataFromList() {

        progressDialog.show();
        // With all picks present this always appends, so data has at least one entry and the
        // removal below cannot hit an empty list.
        saveDetailsInList();

        JSONArray finaldata = new JSONArray();
        // Each entry becomes an object like
        // {"tower_id":T,"floor_id":3,"flat_id":F,"car_nos":["A","B"]}, in the order the entries
        // were saved.
        for (UserHomeData datapart : data) {
            JSONObject jsonObject = new JSONObject();

            try {
                jsonObject.put("tower_id", datapart.getTower_id());
                jsonObject.put("floor_id", datapart.getFloor_id());
                jsonObject.put("flat_id", datapart.getFlat_id());

                JSONArray numbers = new JSONArray();
                for (String numb : datapart.getCar_nos()) {
                    numbers.put(numb);
                }
                jsonObject.put("car_nos", numbers);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Runs even if a put above threw, so a partly filled object is still sent.
            finaldata.put(jsonObject);
        }
        // The entry on screen goes only with this request, so a retry after a failure adds it once.
        data.remove(data.size() - 1);

        try {
            APIService apiInterface = Webdata.getRetrofit(ProfilePostLoginActivity.this).create(APIService.class);
            // The JSON array is passed as one string argument.
            Call<Submit_CarParkingResponse> submitCall = apiInterface.submit_car_parking_data(loginPrefManager.getToken(),finaldata.toString());

            submitCall.enqueue(new Callback<Submit_CarParkingResponse>() {
                @Override
                public void onResponse(Call<Submit_CarParkingResponse> call, Response<Submit_CarParkingResponse> response) {
                    progressDialog.hide();
                    try {
                        // Here success is the HTTP code, not a status field in the body as in the
                        // list requests.
                        if(response.code()==200){

                            // Marks registration done in preferences before leaving, so that flag
                            // is set as soon as the server accepts the data.
                            loginPrefManager.setRegistrationComplete();

                            Intent intent = new Intent(ProfilePostLoginActivity.this,HomeRevisedActivity.class);
                            // NEW_TASK with CLEAR_TASK removes this screen and everything below
                            // it, so Back from the home screen cannot return here.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            finish();

                        }
                       else {
                            // The concatenation with an empty string turns a null HTTP message
                            // into the text "null" rather than passing null.
                            Toast.makeText(ProfilePostLoginActivity.this,
                                    ""+response.message(), Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<Submit_CarParkingResponse> call, Throwable t) {
                    progressDialog.hide();
                    Toast.makeText(ProfilePostLoginActivity.this,
                            "Could not save the details. Please try again.", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            progressDialog.hide();
        }
    }

    /**
     * Asks how many parking spots the flat has and shows that many blank car rows; this replaces
     * any numbers typed for an earlier flat.
     */
    private void setCarsNumber(String flatID) {
        try {
            progressDialog.show();

            APIService apiInterface = Webdata.getRetrofit(ProfilePostLoginActivity.this).create(APIService.class);
            Call<CarDetailsResponse> spotCountCall = apiInterface.get_parking_spot_count(loginPrefManager.getToken(), flatID);

            spotCountCall.enqueue(new Callback<CarDetailsResponse>() {
                @Override
                public void onResponse(Call<CarDetailsResponse> call, Response<CarDetailsResponse> response) {
                    progressDialog.hide();
                    try {
                        // The HTTP code decides success; getData is read as the spot count.
                        if(response.code()==200){

                            // Cleared before refilling, so rows from an earlier flat never add to
                            // the new count.
                            carsNumbers.clear();
                            int carsCount = response.body().getData();
                            Log.d("12345","onResponse: "+carsCount);

                            // With zero spots the heading is hidden and no rows are added, so
                            // saved entries for this flat carry an empty car list.
                            if(carsCount==0){
                                tv_title_carnumber.setVisibility(View.GONE);
                            }
                            else {
                                tv_title_carnumber.setVisibility(View.VISIBLE);
                            }


                            // For example, a count of 3 gives three empty strings, so three blank
                            // rows.
                            for (int i = 0; i < carsCount; i++) {
                                carsNumbers.add("");
                            }
                            // A full refresh redraws every row, since the count can grow or
                            // shrink.
                            carsNumberAdapter.notifyDataSetChanged();

                        }
                        else {
                            Toast.makeText(ProfilePostLoginActivity.this,
                                    ""+response.message(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<CarDetailsResponse> call, Throwable t) {
                    progressDialog.hide();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            progressDialog.hide();
        }
    }
}

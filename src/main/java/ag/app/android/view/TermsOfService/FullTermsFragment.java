package ag.app.android.view.TermsOfService;

import ag.app.android.aeroguest.databinding.TermsSheetFragmentLayoutBinding;
import ag.app.android.view.Base.BaseFragment;
import ag.app.android.view.Components.NavBar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A policy's whole text (the "CONTENTKEY" argument, HTML), shown over the screen that opened it;
 * the back arrow closes it.
 */
public class FullTermsFragment extends BaseFragment {

    public TermsSheetFragmentLayoutBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(ag.app.android.R.layout.terms_sheet_fragment_layout, container, false);
        binding = TermsSheetFragmentLayoutBinding.bind(root);
        binding.sheetNavBar.setLeftActionIcon(NavBar.Icons.backArrow, v -> getParentFragmentManager().popBackStack());
        String content = getArguments() != null ? getArguments().getString("CONTENTKEY") : null;
        binding.termsContent.loadDataWithBaseURL(null, content != null ? content : "", "text/html", "UTF-8", null);
        return root;
    }
}

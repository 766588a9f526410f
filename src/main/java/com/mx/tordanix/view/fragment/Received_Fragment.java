package com.mx.tordanix.view.fragment;

import androidx.fragment.app.Fragment;

/**
 * Received-orders page. Order_Fragment creates it but does not add it to its pager.
 */
public class Received_Fragment extends Fragment {
}

// Stand-in for the Calldorado SDK (not served here): told when the network comes or goes.
package com.calldorado.android;

public interface NetworkListener {
    void onNetworkChanged(boolean networkStatus);
}

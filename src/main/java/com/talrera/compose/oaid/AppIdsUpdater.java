package com.talrera.compose.oaid;

import androidx.annotation.Nullable;

/**
 * Hears how the advertising id (OAID) lookup of ComposeManager.injectIMEI ended.
 */
public interface AppIdsUpdater {
    /** The id was read; oaid may be empty. */
    void onIdsValid(@Nullable String oaid);

    /** No id can be had on this device. */
    void onIdsInValid();

    /** The certificate of the id provider is missing or expired; a new one is needed. */
    void onIdCertExpired();

    /** The user must confirm the id request. */
    void onIdGetConfirm();

    /** The user refused the id request. */
    void onIdsRefuse();

    /** A Huawei device, where the id comes from its own service. */
    void onIdsHw();
}

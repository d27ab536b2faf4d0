package com.mitefen.data.repository

import com.mitefen.data.db.dao.UdharDao
import com.mitefen.domain.repository.UdharRepository

/**
 * Declares no members of its own and only holds the DAO.
 */
class RoomUdharRepository(
    @Suppress("unused") private val udharDao: UdharDao,
) : UdharRepository

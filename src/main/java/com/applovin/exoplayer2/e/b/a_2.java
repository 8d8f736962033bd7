package com.applovin.exoplayer2.e.b;

import com.applovin.exoplayer2.e.a0_2;
import com.applovin.exoplayer2.e.i_2;
import com.applovin.exoplayer2.e.m_2;
import com.applovin.exoplayer2.e.p_2;

import java.io.IOException;

final class a_2 extends com.applovin.exoplayer2.e.a_2 {

  /** Finds frame positions around a target for the binary search. */
  public static final class a_3 implements com.applovin.exoplayer2.e.a_2.f_2 {

    private final p_2 uz;
    private final int vK;
    private final m_2.a_2 vL;

    private a_3(p_2 stream, int streamIndex) {
      this.uz = stream;
      this.vK = streamIndex;
      vL = new m_2.a_2();
    }

    @Override
    public void ib() {
      a0_2.a(this);
    }

    @Override
    public com.applovin.exoplayer2.e.a_2.e b(i_2 input, long targetTimestamp) throws IOException {
      long startPos = input.ie();
      long searchLimitPosition = i(input);
      long pageOffset = input.id();

      // Skipping at least 6 bytes moves the second search past where the first header was found,
      // so the two reads never start at the same place.
      input.bI(Math.max(6, uz.uD));
      long nextPageOffset = i(input);
      long postSkipPosition = input.id();

      // When the target lies between the two header values, the first header's position is
      // returned; otherwise the search narrows toward the side that holds it.
      if (searchLimitPosition <= targetTimestamp && nextPageOffset > targetTimestamp) {
        return com.applovin.exoplayer2.e.a_2.e.aj(pageOffset);
      } else if (nextPageOffset <= targetTimestamp) {
        return com.applovin.exoplayer2.e.a_2.e.n(nextPageOffset, postSkipPosition);
      } else {
        return com.applovin.exoplayer2.e.a_2.e.m(searchLimitPosition, startPos);
      }
    }

    /**
     * Skips data from {@code input} one byte at a time until a frame header is read or fewer than
     * 6 bytes remain.
     *
     * @param input The input to search.
     * @return The value read from the frame header, or {@code uz.uI} when the end was reached.
     * @throws IOException If reading from the input fails.
     */
    private long i(i_2 input) throws IOException {

      // Each failed header check advances one byte; the last 6 bytes are never searched.
      while (input.id() < input.if_() - 6
          && !m_2.a(input, uz, vK, vL)) {
        input.bI(1);
      }

      // The same bound tells whether the loop stopped on a found header.
      if (input.id() < input.if_() - 6) {
        return vL.uy;
      } else {
        // No header was found before the end; the rest of the input is skipped.
        input.bI((int) (input.if_() - input.id()));

        return uz.uI;
      }
    }
  }

  public a_2(
      p_2 streamReader, int firstPayloadPageSize, long firstPayloadPageGranulePosition,
      long firstPayloadPageDataEnd) {
    super(
        new c_2(streamReader, 0),
        new a_2.a_3(streamReader, firstPayloadPageSize),
        streamReader.dd(),
        0L,
        streamReader.uI,
        firstPayloadPageGranulePosition,
        firstPayloadPageDataEnd,
        streamReader.ii(),
        Math.max(6, streamReader.uD));
  }
}
